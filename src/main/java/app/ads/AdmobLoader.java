/*
 * Loads one rewarded ad at a time and shows it for an AdCallback, opening the video screen
 * directly when none is ready. The constructor reads a stored counter and calls loadAd.
 * RewardedAd.load reports to RewardedCallback, which keeps the ad in rewardedAd and attaches a
 * FullScreenAdCallback; that callback reloads with the same unit id after the ad is dismissed or
 * fails to show. show must store the static callback first, because those later callbacks read it
 * to launch the video.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import app.main.VideoActivityLauncher;

public class AdmobLoader {

    /**
     * Static, so it is shared by every AdmobLoader and read by FullScreenAdCallback; the latest
     * show call wins.
     */
    public static AdCallback callback;
    public RewardedAd rewardedAd;
    public FacebookLoader facebookLoader;
    /**
     * Read from the "google" preferences, key "gCount", defaulting to 0; nothing shown here writes
     * it.
     */
    public static int gCount;
    public SharedPreferences prefs;
    public Context context;
    public Activity activity;

    public AdmobLoader(Context context, String unitId, Activity activity) {
        super();
        this.context = context;
        this.activity = activity;
        this.prefs = this.context.getSharedPreferences("google", 0);
        gCount = this.prefs.getInt("gCount", 0);
        this.loadAd(unitId);
    }

    /**
     * Builds a default request and returns at once; the outcome arrives later in RewardedCallback.
     * An exception is printed and swallowed, leaving rewardedAd as it was.
     */
    public void loadAd(String adUnitId) {
        try {
            AdRequest.Builder builder = new AdRequest.Builder();
            AdRequest request = new AdRequest(builder);
            RewardedAd.load(this.context, adUnitId, request, new RewardedCallback(this, adUnitId));
        } catch (Exception ex) {
            ex.printStackTrace();
            return;
        }
    }

    public boolean isLoaded() {
        // True from onAdLoaded until a failed load or onAdShowedFullScreenContent clears the
        // field.
        return this.rewardedAd != null;
    }

    /**
     * The cast in the fallback path means adCallback must be a VideoActivityLauncher; any other
     * type throws ClassCastException, which is caught and printed, so no screen opens.
     */
    public void show(AdCallback adCallback) {
        try {
            AdmobLoader.callback = adCallback;
            if(this.rewardedAd != null) {

                this.rewardedAd.show(this.activity);
                return;
            }

            ((VideoActivityLauncher) adCallback).launchVideoActivity();
            return;
        } catch (Exception ex) {
            ex.printStackTrace();
            return;
        }
    }

    /**
     * Carries the loader and unit id explicitly, so FullScreenAdCallback can reload the same unit
     * through it.
     */
    public class RewardedCallback
            extends RewardedAdLoadCallback
    {

        final String adUnitId;
        final AdmobLoader loader;

        RewardedCallback(final AdmobLoader loader, final String adUnitId) {
            this.loader = loader;
            this.adUnitId = adUnitId;
        }

        @Override
        public void onAdFailedToLoad(
                final
                LoadAdError error)
        {
            String tag = "TAG";
            String message = error.getMessage();
            Log.i(tag, message);
            // Clears any earlier ad, so isLoaded reports false and show falls back to the video
            // launch.
            loader.rewardedAd = null;
        }

        @Override
        public void onAdLoaded(
                final
                Object loaded)
        {
            RewardedAd ad = (RewardedAd) loaded;

            // The first successful load also builds a FacebookLoader, which starts its own
            // interstitial load. It points back at this loader, so its load builds no further one.
            if (loader.facebookLoader == null) {
                loader.facebookLoader = new FacebookLoader(loader.context, "IMG_16_9_APP_INSTALL#YOUR_PLACEMENT_ID", loader.activity);
                loader.facebookLoader.admobLoader = loader;
            }
            loader.rewardedAd = ad;
            String tag = "TAG";
            String message = "onAdLoaded";
            Log.i(tag, message);
            // The content callback gets this load callback, which gives it the loader and unit id
            // it needs to reload after dismissal.
            FullScreenAdCallback callback = new FullScreenAdCallback(this);
            ad.setFullScreenContentCallback(callback);
        }



    }
}
