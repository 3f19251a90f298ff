package app.ads;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

import app.main.VideoActivityLauncher;

public
class InterstitialDismissListener implements InterstitialAdListener {
    public final FacebookLoader owner;

    public InterstitialDismissListener(FacebookLoader facebookLoader) {
        this.owner = facebookLoader;
    }

    @Override
    public void onAdClicked(Ad ad) {

    }

    @Override
    public void onAdLoaded(Ad ad) {
        // The first loaded interstitial builds an AdmobLoader, which starts its own rewarded ad
        // load. It points back at the owner, so its load builds no further one.
        if (this.owner.admobLoader == null) {
            this.owner.admobLoader = new AdmobLoader(this.owner.context, "ca-app-pub-0000000000000000/0000000000", this.owner.activity);
            this.owner.admobLoader.facebookLoader = this.owner;
        }
    }

    @Override
    public void onError(Ad ad, AdError adError) {

    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        ((VideoActivityLauncher) FacebookLoader.callback).launchVideoActivity();
        // The next interstitial is requested only after the video screen starts; the static
        // callback must be a VideoActivityLauncher or the cast throws.
        this.owner.interstitial.loadAd();
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }
}
