/*
 * Falls back from a Google native ad to a Facebook one. When the AdListener reports a load
 * failure, the same activity and template view go to Utils.loadFacebookNativeAd.
 */
package app.ads;

import android.app.Activity;

import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import app.util.Utils;

public class NativeAdDisplayListener extends AdListener {
    public final Activity activity;
    public final TemplateView templateView;

    public NativeAdDisplayListener(Activity activity, TemplateView templateView) {
        this.activity = activity;
        this.templateView = templateView;
    }

    @Override
    public void onAdFailedToLoad(
            final LoadAdError loadAdError) {
        Utils.loadFacebookNativeAd(activity, templateView);
    }
}
