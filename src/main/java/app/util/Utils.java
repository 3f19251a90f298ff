/*
 * Static helpers for pixel sizes and colours, and for the Facebook native ad fallback, which loads
 * an ad and then puts it into the screen's ad container.
 */
package app.util;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.ads.NativeAd;
import com.google.android.ads.nativetemplates.TemplateView;
import com.ixvinex.slowandfastmotion.R;

import androidx.core.content.ContextCompat;

import app.ads.NativeAdLoadListener;

public class Utils {
    /**
     * dp to px at the display's density.
     */
    public static float pxFromDp(float dp) {
        // Uses the system display density, so no Context is needed; at density 2.0, 12dp becomes
        // 24px.
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }

    public static int getColor(Context context, int colorRes) {
        return ContextCompat.getColor(context, colorRes);
    }

    /**
     * After an AdMob native ad failed: hides the template and tries a Facebook native ad.
     */
    public static void loadFacebookNativeAd(Activity activity, TemplateView templateView) {
        // A null template is allowed and simply skipped.
        if (templateView != null) {
            templateView.setVisibility(View.GONE);
        }
        NativeAd nativeAd = new NativeAd(activity, "IMG_16_9_APP_INSTALL#YOUR_PLACEMENT_ID");
        // The listener gets this same NativeAd, the activity and the activity's private facebook
        // preferences.
        nativeAd.loadAd(nativeAd.buildLoadAdConfig()
                .withAdListener(new NativeAdLoadListener(activity.getSharedPreferences("facebook", Context.MODE_PRIVATE), nativeAd, activity))
                .build());
    }

    /**
     * Shows a loaded Facebook native ad in the activity's native_ad_container.
     */
    public static void showFacebookNativeAd(NativeAd nativeAd, Activity activity) {
        ViewGroup container = activity.findViewById(R.id.native_ad_container);
        TextView adView = new TextView(activity);
        adView.setText(nativeAd.getAdvertiserName() + "\n" + nativeAd.getAdCallToAction());
        // Old children are removed first, so showing again replaces the ad rather than stacking
        // views.
        container.removeAllViews();
        container.addView(adView);
        // The text view is registered as the ad's interactive view.
        nativeAd.registerViewForInteraction(adView);
    }
}
