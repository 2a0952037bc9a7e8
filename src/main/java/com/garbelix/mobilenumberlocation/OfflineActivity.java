/*
 * Lists seven offline maps. Each tile writes an HTML snippet into Calldata.mapname that embeds a
 * matching jpg at full width and 85% height, then opens MapDetailActivity. Navigation goes through
 * an interstitial ad gate: a loaded ad is shown and its close callback starts the stored intent,
 * otherwise the activity starts directly. The ad begins loading in onCreate, reloads after each
 * close, and is destroyed in onDestroy.
 */
package com.garbelix.mobilenumberlocation;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.greedygame.core.adview.modals.AdRequestErrors;
import com.greedygame.core.interstitial.general.GGInterstitialAd;
import com.greedygame.core.interstitial.general.GGInterstitialEventsListener;

public class OfflineActivity extends AppCompatActivity {
    /**
     * Seven tiles, each bound to one image in its click handler.
     */
    private RelativeLayout citymap,union,physical,tourist,hill,railway,beach;
    GGInterstitialAd ggInterstitialAd;
    /**
     * Target of the latest tile click, read by onAdClosed to finish the navigation after an ad.
     */
    Intent intent;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_offline);
        // Creates the ad before the tiles get listeners, since every handler calls isAdLoaded on
        // it.
        adlod();
        citymap=findViewById(R.id.citymap);
        citymap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The HTML goes into Calldata before the activity starts, because the detail
                // screen receives it there and not through the intent; the img src is relative, so
                // it resolves against the base URL the HTML is loaded with.
                Calldata.mapname="<html> <body><img style='width:100%;height:85%;' src='city.jpg'/> </body></html>";
                intent = new Intent(OfflineActivity.this, MapDetailActivity.class);
                // A ready ad defers navigation to onAdClosed; otherwise the map opens at once.
                if (ggInterstitialAd.isAdLoaded()) {
                    ggInterstitialAd.show();
                } else {
                    startActivity(intent);
                }
            }
        });
        union=findViewById(R.id.union);
        union.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same pattern as the city map tile, differing only in the image file named in
                // src.
                Calldata.mapname="<html> <body><img style='width:100%;height:85%;' src='union.jpg'/> </body></html>";
                intent = new Intent(OfflineActivity.this, MapDetailActivity.class);
                if (ggInterstitialAd.isAdLoaded()) {
                    ggInterstitialAd.show();
                } else {
                    startActivity(intent);
                }
            }
        });
        physical=findViewById(R.id.physical);
        physical.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each handler overwrites the shared mapname, so the last tile clicked decides
                // which image the detail screen gets.
                Calldata.mapname="<html> <body><img style='width:100%;height:85%;' src='physical.jpg'/> </body></html>";
                intent = new Intent(OfflineActivity.this, MapDetailActivity.class);
                if (ggInterstitialAd.isAdLoaded()) {
                    ggInterstitialAd.show();
                } else {
                    startActivity(intent);
                }
            }
        });
        tourist=findViewById(R.id.tourist);
        tourist.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Calldata.mapname="<html> <body><img style='width:100%;height:85%;' src='tourist.jpg'/> </body></html>";
                intent = new Intent(OfflineActivity.this, MapDetailActivity.class);
                if (ggInterstitialAd.isAdLoaded()) {
                    ggInterstitialAd.show();
                } else {
                    startActivity(intent);
                }
            }
        });
        hill=findViewById(R.id.hill);
        hill.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Calldata.mapname="<html> <body><img style='width:100%;height:85%;' src='hill.jpg'/> </body></html>";
                intent = new Intent(OfflineActivity.this, MapDetailActivity.class);
                if (ggInterstitialAd.isAdLoaded()) {
                    ggInterstitialAd.show();
                } else {
                    startActivity(intent);
                }
            }
        });
        railway=findViewById(R.id.railway);
        railway.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Calldata.mapname="<html> <body><img style='width:100%;height:85%;' src='railway.jpg'/> </body></html>";
                intent = new Intent(OfflineActivity.this, MapDetailActivity.class);
                if (ggInterstitialAd.isAdLoaded()) {
                    ggInterstitialAd.show();
                } else {
                    startActivity(intent);
                }
            }
        });
        beach=findViewById(R.id.beach);
        beach.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Adding another map means another layout id, field and handler of this same
                // shape.
                Calldata.mapname="<html> <body><img style='width:100%;height:85%;' src='beach.jpg'/> </body></html>";
                intent = new Intent(OfflineActivity.this, MapDetailActivity.class);
                if (ggInterstitialAd.isAdLoaded()) {
                    ggInterstitialAd.show();
                } else {
                    startActivity(intent);
                }
            }
        });
    }

    void adlod(){
        ggInterstitialAd = new GGInterstitialAd(this, Calldata.adid);
        GGInterstitialEventsListener listener = new GGInterstitialEventsListener() {

            @Override
            public void onAdLoaded() {
                Log.d("GGADS","Ad Loaded");
            }

            @Override
            public void onAdLeftApplication() {
                Log.d("GGADS","Ad Left Application");

            }

            @Override
            public void onAdClosed() {
                // Loads the next ad before navigating, so returning to this list can show one
                // again.
                ggInterstitialAd.loadAd();
                // Starts the intent stored by the tile click that showed this ad.
                startActivity(intent);
                Log.d("GGADS","Ad Closed");

            }

            @Override
            public void onAdOpened() {
                Log.d("GGADS","Ad Opened");
            }

            @Override
            public void onAdLoadFailed(AdRequestErrors adRequestErrors) {
                // A failed load only logs; isAdLoaded then stays false and clicks navigate
                // directly.
                Log.d("GGADS","Ad Load Failed "+adRequestErrors);
            }
        };
        ggInterstitialAd.setListener(listener);
        ggInterstitialAd.loadAd();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the ad together with the activity.
        ggInterstitialAd.destroy();
    }
}
