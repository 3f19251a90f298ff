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
public class NativeAdStyleBinder implements NativeAd.OnNativeAdLoadedListener {
    public final TemplateView view;
    public final Activity holderActivity;

    public NativeAdStyleBinder(TemplateView view, Activity activity) {
        this.view = view;
        holderActivity = activity;
    }

    @Override
    public void onNativeAdLoaded(NativeAd nativeAd) {
        // The view is made visible before the styles and the ad are applied.
        view.setVisibility(View.VISIBLE);
        ColorDrawable colorDrawable = new ColorDrawable(ContextCompat.getColor(holderActivity, R.color.white));
        ColorDrawable color = colorDrawable;
        // Only mainBackgroundColor of the styles gets the white drawable; the rest stay at their defaults.
        NativeTemplateStyle styles = new NativeTemplateStyle();
        styles.mainBackgroundColor = color;
        view.setStyles(styles);
        view.setNativeAd(nativeAd);
    }
}
