package app.ads;

import android.app.Activity;
import android.content.SharedPreferences;
import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;

import app.util.Utils;

/**
 * Logs every callback; only onAdLoaded acts, handing the matching ad and the activity to Utils.showFacebookNativeAd.
 */
public class NativeAdLoadListener implements NativeAdListener {

    public final SharedPreferences adsCount;
    public final NativeAd nativeAd;
    public final Activity activity;

    public NativeAdLoadListener(SharedPreferences adsCount, NativeAd nativeAd, Activity activity){
        this.adsCount = adsCount;
        this.nativeAd = nativeAd;
        this.activity = activity;
    }

    @Override
    public void onAdClicked(Ad ad) {
        Log.d("TAG", "Native ad clicked!");
    }

    @Override
    public void onAdLoaded(Ad ad) {
        adsCount.getInt("fnCount",0);
        Log.d("TAG", "Native ad is loaded and ready to be displayed!");
        // Only the ad this listener was created for is shown
        if (nativeAd == null || nativeAd != ad) {
            return;
        }
            Utils.showFacebookNativeAd(nativeAd,activity);
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        // A failed load is only logged; nothing here retries it.
        Log.e("TAG", "Native ad failed to load: " + adError.getErrorMessage());
    }

    @Override
    public void onLoggingImpression(Ad ad) {
        Log.d("TAG", "Native ad impression logged!");

    }
    @Override
    public void onMediaDownloaded(Ad ad) {
        // Native ad finished downloading all assets
        Log.e("TAG", "Native ad finished downloading all assets.");
    }
}
