#!/bin/bash
# Unpacks each AAR that Maven copied to target/aar: its classes go to target/classes and its res/ to
# aapt, which makes R for the app and the libraries and packs the resources for Robolectric.
set -e
cd target
res=""
for aar in aar/*.aar; do
    dir=${aar%.aar}
    rm -rf "$dir"
    unzip -qo "$aar" -d "$dir"
    if [ -f "$dir/classes.jar" ]; then unzip -qo "$dir/classes.jar" -d classes -x 'META-INF/*'; fi
    if [ -d "$dir/res" ]; then res="$res -S $dir/res"; fi
done
mkdir -p r
aapt package -f -m --auto-add-overlay --extra-packages androidx.appcompat:androidx.appcompat.resources:androidx.core \
    -J r -M ../src/main/AndroidManifest.xml -S ../src/main/res $res -A ../src/main/assets \
    -I /usr/share/android-framework-res/framework-res.apk -F app.ap_
