/*
 * Follows one shown rewarded ad through its full-screen lifecycle for AdmobLoader. On show, it
 * empties the loader's slot. On dismissal or a failed show, it opens the video screen through the
 * static AdmobLoader.callback and starts a new load with the same unit id taken from the
 * RewardedCallback that created it.
 */
package app.ads;

import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import app.main.VideoActivityLauncher;

public class FullScreenAdCallback
        extends FullScreenContentCallback
{

    /**
     * Source of both the AdmobLoader and the unit id used for reloading.
     */
    public final AdmobLoader.RewardedCallback parentListener;

    public FullScreenAdCallback(final AdmobLoader.RewardedCallback parentListener) {
        super();
        this.parentListener = parentListener;
    }

    /**
     * A failed show opens the video screen at once and loads the next ad, as a dismissal does.
     */
    @Override
    public void onAdFailedToShowFullScreenContent(final AdError error) {
        String tag = "TAG";
        String message = "The ad failed to show.";
        Log.d(tag, message);
        ((VideoActivityLauncher) AdmobLoader.callback).launchVideoActivity();
        this.parentListener.loader.loadAd(this.parentListener.adUnitId);
    }

    @Override
    public void onAdShowedFullScreenContent() {
        // Dropping the ad once it is on screen stops a second show from reusing it; until the
        // reload finishes, show falls back to the video.
        this.parentListener.loader.rewardedAd = null;
        String message = "The ad was shown.";
        String tag = "TAG";
        Log.d(tag, message);
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        String tag = "TAG";
        String message = "The ad was dismissed.";
        Log.d(tag, message);
        // This is the value stored by the most recent AdmobLoader.show across all loaders, not by
        // this ad's own loader alone.
        AdCallback callback = AdmobLoader.callback;
        ((VideoActivityLauncher) callback).launchVideoActivity();
        // load the next ad with the same unit id
        AdmobLoader.RewardedCallback callback1 = this.parentListener;
        String unitId = this.parentListener.adUnitId;
        callback1.loader.loadAd(unitId);
    }
}
