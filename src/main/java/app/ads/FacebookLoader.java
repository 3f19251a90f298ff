/*
 * Loads a Facebook interstitial when it is built and shows it for an AdCallback; when no
 * interstitial is ready, it opens the video screen directly. The constructor initializes the
 * Audience Network SDK, creates the ad and loads it with an InterstitialDismissListener. That
 * listener later reads the static callback set by show, launches the video after the ad is
 * dismissed, and loads the interstitial again.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

import app.main.VideoActivityLauncher;

public class FacebookLoader {
    /**
     * Static and shared by all instances, so only the latest show call's callback is used on
     * dismissal.
     */
    public static AdCallback callback;
    public AdmobLoader admobLoader;
    public Context context;
    public Activity activity;
    /**
     * Read from the "facebook" preferences under key "fCount", defaulting to 0.
     */
    public static int fbCount;
    public SharedPreferences prefs;
    public InterstitialAd interstitial;


    public FacebookLoader(Context context, String placementId, Activity activity) {
        super();
        this.context = context;
        this.activity = activity;
        this.prefs = context.getSharedPreferences("facebook", 0);
        fbCount = prefs.getInt("fCount", 0);
        // The SDK is initialized before the InterstitialAd is created and loaded.
        AudienceNetworkAds.initialize(this.activity);
        try {
            FacebookLoader.this.interstitial = new InterstitialAd(FacebookLoader.this.context, placementId);
            InterstitialAdListener interstitialDismissListener =
                    new InterstitialDismissListener(this);

            FacebookLoader.this.interstitial
                    .loadAd(FacebookLoader.this.interstitial.buildLoadAdConfig()
                            .withAdListener(interstitialDismissListener)
                            .build());
        } catch (Exception e) {
            // The failure is printed only; show then takes the video fallback because its null and
            // isAdLoaded checks fail.
            e.printStackTrace();
        }
    }

    public boolean isLoaded() {
        return this.interstitial.isAdLoaded();
    }

    /**
     * The callback is stored before the check, so the dismissal listener can reach it once the
     * shown ad closes.
     */
    public void show(AdCallback adCallback) {
        FacebookLoader.callback = adCallback;
        try {
            if(this.interstitial != null && this.interstitial.isAdLoaded()) {
                this.interstitial.show();
                return;
            }

            ((VideoActivityLauncher) adCallback).launchVideoActivity();
            return;
        } catch (Exception e) {

            e.printStackTrace();
            return;
        }
    }
}
