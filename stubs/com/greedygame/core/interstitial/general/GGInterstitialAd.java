// Stand-in for GreedyGame's interstitial ad, an ad service that no registry here serves: it shows no ad,
// but loads at once and runs the listener's calls as a shown and closed ad would.
package com.greedygame.core.interstitial.general;

import android.content.Context;

public class GGInterstitialAd {
    private GGInterstitialEventsListener listener;
    private boolean loaded;

    /**
     * Context and unit id are ignored; GreedyGame's ad requests an ad for that unit.
     */
    public GGInterstitialAd(Context context, String unitId) {
    }

    public void setListener(GGInterstitialEventsListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        loaded = true;
        listener.onAdLoaded();
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    public void show() {
        loaded = false;
        listener.onAdOpened();
        listener.onAdClosed();
    }

    public void destroy() {
        listener = null;
    }
}
