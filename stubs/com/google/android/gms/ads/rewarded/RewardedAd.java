// Stand-in for the AdMob SDK (no ad service here): every load answers "no fill".
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenAdStandIn;

/** A rewarded ad. */
public class RewardedAd extends FullScreenAdStandIn {
    public static void load(Context context, String unitId, AdRequest request, RewardedAdLoadCallback callback) {
        answerNoFill(callback);
    }

    public void show(Activity activity) {
        showAndDismiss();
    }
}
