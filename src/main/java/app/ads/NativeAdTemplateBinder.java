package app.ads;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.ixvinex.slowandfastmotion.R;
import com.google.android.ads.nativetemplates.NativeTemplateStyle;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.nativead.NativeAd;

/**
 * Shows a loaded native ad in the template view on a white background.
 */
public class NativeAdTemplateBinder implements NativeAd.OnNativeAdLoadedListener {
    public final TemplateView view;
    public final Activity holderActivity;

    public NativeAdTemplateBinder(TemplateView view,Activity activity) {
        this.view = view;
        holderActivity = activity;
    }

    @Override
    public void onNativeAdLoaded(NativeAd nativeAd) {
        // The view is shown first, then styled, then given the ad.
        view.setVisibility(View.VISIBLE);
        ColorDrawable colorDrawable = new ColorDrawable(ContextCompat.getColor(holderActivity,R.color.white));
        ColorDrawable color = colorDrawable;
        // Only mainBackgroundColor is set, to the white drawable; all other style fields keep their defaults.
        NativeTemplateStyle styles = new NativeTemplateStyle();
                styles.mainBackgroundColor = color;
        view.setStyles(styles);
        view.setNativeAd(nativeAd);
    }
}
