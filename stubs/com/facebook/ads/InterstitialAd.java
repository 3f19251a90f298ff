// Stand-in for the Facebook Audience Network SDK (no ad service here): every load answers "no fill".
package com.facebook.ads;

import android.content.Context;

/** An interstitial. It never loads here; a shown one reports displayed, then dismissed. */
public class InterstitialAd extends Ad {
    public InterstitialAd(Context context, String placementId) {
    }

    public void loadAd(LoadConfigBuilder config) {
        load(config.listener);
    }

    public void loadAd() {
        load(listener);
    }

    public boolean isAdLoaded() {
        return false;
    }

    public boolean show() {
        InterstitialAdListener shown = (InterstitialAdListener) listener;
        shown.onInterstitialDisplayed(this);
        shown.onInterstitialDismissed(this);
        return true;
    }
}
