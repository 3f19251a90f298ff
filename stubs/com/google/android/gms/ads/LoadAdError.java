// Stand-in for the AdMob SDK (no ad service here): every load answers "no fill".
package com.google.android.gms.ads;

/** A load error. */
public class LoadAdError extends AdError {
    public LoadAdError(String message) {
        super(message);
    }
}
