// Stand-in for the AdMob SDK (no ad service here): every load answers "no fill".
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.nativead.NativeAd;

/** Native ad loader. */
public class AdLoader {
    public final NativeAd.OnNativeAdLoadedListener loadedListener;
    public final AdListener adListener;

    public AdLoader(Context context, String unitId, NativeAd.OnNativeAdLoadedListener loadedListener, AdListener listener) {
        this.loadedListener = loadedListener;
        this.adListener = listener;
    }

    public void loadAd(AdRequest request) {
        AdRequest.postAnswer(new Runnable() {
            @Override
            public void run() {
                adListener.onAdFailedToLoad(AdRequest.noFillError());
            }
        });
    }
}
