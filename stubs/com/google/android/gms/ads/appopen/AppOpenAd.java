// Stand-in for the AdMob SDK (no ad service here): every load answers "no fill".
package com.google.android.gms.ads.appopen;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenAdStandIn;

/** An app-open ad. */
public class AppOpenAd extends FullScreenAdStandIn {
    public static void load(Context context, String unitId, AdRequest request, AppOpenAdLoadCallback callback) {
        answerNoFill(callback);
    }

    public void show(Activity activity) {
        showAndDismiss();
    }

    /** Load callback of an app-open ad. */
    public abstract static class AppOpenAdLoadCallback extends AdLoadCallback {
        public void onAdLoaded(AppOpenAd ad) {
        }
    }
}
