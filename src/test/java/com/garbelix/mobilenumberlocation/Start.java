/*
 * Runs as a JUnit test: launch opens each launcher screen and print walks its view tree.
 */
package com.garbelix.mobilenumberlocation;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import mobileinfo.MobileInfoServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start (mvn -B test -Dtest=Start): Robolectric is the phone. Starts the mobileinfo stand-in, points
 * Calldata.url at it, then does what a launcher does: opens each launcher activity and prints its texts.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void launch() throws Exception {
        Calldata.url = MobileInfoServer.start();
        Context context = RuntimeEnvironment.getApplication();
        // Only this app's activities that a launcher would list.
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.getPackageName());
        for (ResolveInfo info : context.getPackageManager().queryIntentActivities(main, 0)) {
            // The activity class is loaded by its manifest name; setup runs it through create,
            // start and resume.
            Activity activity = Robolectric.buildActivity(Class.forName(info.activityInfo.name).asSubclass(Activity.class)).setup().get();
            System.out.println("== " + activity.getTitle());
            // The content frame holds the layout set by setContentView.
            print(activity.findViewById(android.R.id.content));
        }
    }

    static void print(View view) {
        // isShown is false when the view or any ancestor isn't visible; buttons are TextViews too,
        // so their labels print.
        if (view instanceof TextView && view.isShown()) {
            System.out.println(((TextView) view).getText());
        }
        // Depth first, children in layout order.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
