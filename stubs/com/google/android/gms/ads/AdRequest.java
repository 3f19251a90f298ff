// Stand-in for the AdMob SDK (no ad service here): every load answers "no fill".
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

/** An ad request; also posts the stand-in's "no fill" answers to the main looper. */
public class AdRequest {
    public AdRequest(Builder builder) {
    }

    public static void postAnswer(Runnable answer) {
        new Handler(Looper.getMainLooper()).post(answer);
    }

    public static LoadAdError noFillError() {
        return new LoadAdError("No fill.");
    }

    public static class Builder {
    }
}
