/*
 * Starts AdMob native ad loads into a TemplateView and measures views on screen. Both load methods
 * use the same ad unit and a default request, and differ only in the binder and listener they pass
 * to the AdLoader.
 */
package support.ads;

import android.app.Activity;
import android.graphics.RectF;
import android.view.View;

import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;

import app.ads.NativeAdDisplayListener;
import app.ads.NativeAdFailListener;
import app.ads.NativeAdStyleBinder;
import app.ads.NativeAdTemplateBinder;

public class NativeAdUtils {
    public static void loadTemplateAd(Activity activity, TemplateView templateView) {
        new AdLoader(activity, "ca-app-pub-0000000000000000/0000000000", new NativeAdTemplateBinder(templateView, activity), new NativeAdFailListener(activity, templateView))
                .loadAd(new AdRequest(new AdRequest.Builder()));
    }

    public static void loadAd(Activity activity, TemplateView templateView) {
        new AdLoader(activity, "ca-app-pub-0000000000000000/0000000000", new NativeAdStyleBinder(templateView, activity), new NativeAdDisplayListener(activity, templateView))
                .loadAd(new AdRequest(new AdRequest.Builder()));
    }

    /**
     * The view's rectangle in screen coordinates.
     */
    public static RectF getViewRect(View view) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        // Uses the measured size, so a view not yet measured gives a zero-size rectangle; a view
        // at (100, 250) measuring 80 by 80 gives (100, 250, 180, 330).
        return new RectF(location[0], location[1], location[0] + view.getMeasuredWidth(), location[1] + view.getMeasuredHeight());
    }
}
