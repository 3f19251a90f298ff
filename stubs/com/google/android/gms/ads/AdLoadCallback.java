// Stand-in for the AdMob SDK (no ad service here): every load answers "no fill".
package com.google.android.gms.ads;

/** Load callback of a full-screen ad. */
public abstract class AdLoadCallback {
    public void onAdFailedToLoad(LoadAdError error) {
    }
}
