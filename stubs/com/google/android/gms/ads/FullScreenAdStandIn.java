// Stand-in for the AdMob SDK (no ad service here): every load answers "no fill".
package com.google.android.gms.ads;

/**
 * Shared base of the stand-in's full-screen ads (not a class of the SDK): it keeps its callback,
 * and a shown one reports shown, then dismissed.
 */
public class FullScreenAdStandIn {
    public FullScreenContentCallback fullScreenContentCallback;

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.fullScreenContentCallback = callback;
    }

    /** Answers a load "no fill" on the main looper. */
    public static void answerNoFill(final AdLoadCallback callback) {
        AdRequest.postAnswer(new Runnable() {
            @Override
            public void run() {
                callback.onAdFailedToLoad(AdRequest.noFillError());
            }
        });
    }

    public void showAndDismiss() {
        if (fullScreenContentCallback != null) {
            fullScreenContentCallback.onAdShowedFullScreenContent();
            fullScreenContentCallback.onAdDismissedFullScreenContent();
        }
    }
}
