/*
 * Shows a screen with two choices, each opening a different activity, with an interstitial ad
 * shown in between when one has loaded. Each click stores its target in the intent field. If the
 * ad is ready it is shown, and the close callback later starts that stored intent; otherwise the
 * activity starts at once. The ad is created and starts loading in onCreate, reloads after each
 * close, and is released in onDestroy.
 */
package com.garbelix.mobilenumberlocation;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.appevents.AppEventsLogger;
import com.greedygame.core.adview.modals.AdRequestErrors;
import com.greedygame.core.interstitial.general.GGInterstitialAd;
import com.greedygame.core.interstitial.general.GGInterstitialEventsListener;

public class NumberActivity extends AppCompatActivity {
    private TextView enterno;
    private TextView contactno;
    GGInterstitialAd ggInterstitialAd;
    /**
     * Target of the most recent click, read later by onAdClosed; each handler assigns it before
     * calling show so the close callback opens the chosen screen.
     */
    Intent intent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_number);
        logViewContentEvent();

        // Runs before the click listeners are set, since both handlers dereference
        // ggInterstitialAd.
        adlod();
        enterno=findViewById(R.id.enterno);
        enterno.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                intent = new Intent(NumberActivity.this,EnterNumberActivity.class);
                // With no ad ready the user goes straight on; a ready ad takes over, and
                // navigation waits for onAdClosed.
                if (ggInterstitialAd.isAdLoaded()) {
                    ggInterstitialAd.show();
                } else {
                    startActivity(intent);
                }
            }
        });
        contactno=findViewById(R.id.contactno);
        contactno.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                intent = new Intent(NumberActivity.this,ContactPickActivity.class);
                if (ggInterstitialAd.isAdLoaded()) {
                    ggInterstitialAd.show();
                } else {
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * Logs an event named install on every onCreate, including recreations such as a rotation.
     */
    public void logViewContentEvent() {
        AppEventsLogger logger = AppEventsLogger.newLogger(this);
        logger.logEvent("install");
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
                // Starts loading the next ad before navigating, so a later click on this screen
                // can show one again.
                ggInterstitialAd.loadAd();
                startActivity(intent);
                Log.d("GGADS","Ad Closed");

            }

            @Override
            public void onAdOpened() {
                Log.d("GGADS","Ad Opened");
            }

            @Override
            public void onAdLoadFailed(AdRequestErrors adRequestErrors) {
                Log.d("GGADS","Ad Load Failed "+adRequestErrors);
            }
        };
        ggInterstitialAd.setListener(listener);
        ggInterstitialAd.loadAd();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the ad object together with the activity.
        ggInterstitialAd.destroy();
    }
}
