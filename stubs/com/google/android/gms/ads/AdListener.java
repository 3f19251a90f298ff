// Stand-in for the AdMob SDK (no ad service here): every load answers "no fill".
package com.google.android.gms.ads;

/** Listener of a native ad load. */
public abstract class AdListener {
    public void onAdFailedToLoad(LoadAdError error) {
    }
}
