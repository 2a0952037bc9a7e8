// Stand-in for GreedyGame's interstitial listener: the calls the app's listeners take.
package com.greedygame.core.interstitial.general;

import com.greedygame.core.adview.modals.AdRequestErrors;

public interface GGInterstitialEventsListener {
    void onAdLoaded();

    void onAdLeftApplication();

    void onAdClosed();

    void onAdOpened();

    void onAdLoadFailed(AdRequestErrors adRequestErrors);
}
