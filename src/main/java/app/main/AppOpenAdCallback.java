/*
 * Tracks an app-open ad's full-screen lifecycle on its AppOpenManager. The static isShowingAd flag
 * goes up when the ad shows. On dismissal the flag goes down, the used ad is dropped and a new
 * load starts.
 */
package app.main;

import com.ixvinex.slowandfastmotion.AppOpenManager;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public class AppOpenAdCallback
        extends FullScreenContentCallback
{

    public final AppOpenManager appManager;

    public AppOpenAdCallback(final AppOpenManager appManager) {
        this.appManager = appManager;
    }

    /**
     * A failed show changes nothing: the flag stays as it was and appOpenAd is kept.
     */
    @Override
    public void onAdFailedToShowFullScreenContent(
            final
            AdError error)
    {
    }

    @Override
    public void onAdShowedFullScreenContent() {
        AppOpenManager.isShowingAd = true;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        this.appManager.appOpenAd = null;
        AppOpenManager.isShowingAd = false;
        this.appManager.loadAd();
    }
}
