// Stand-in for the AdMob SDK (no ad service here): every load answers "no fill".
package com.google.android.gms.ads.rewarded;

import com.google.android.gms.ads.AdLoadCallback;

/** Load callback of a rewarded ad. */
public abstract class RewardedAdLoadCallback extends AdLoadCallback {
    public void onAdLoaded(Object ad) {
    }
}
