package support.ads;

import android.app.Activity;
import android.graphics.RectF;
import android.view.View;

import com.google.android.ads.nativetemplates.TemplateView;

import app.ads.NativeAdDisplayListener;
import app.ads.NativeAdFailListener;
import app.ads.NativeAdStyleBinder;
import app.ads.NativeAdTemplateBinder;

public class NativeAdUtils {
    public static void loadTemplateAd(Activity activity, TemplateView templateView) {
        new d.e.b.b.a.e_2(activity, "ca-app-pub-0000000000000000/0000000000", new NativeAdTemplateBinder(templateView, activity), new NativeAdFailListener(activity, templateView))
                .a(new d.e.b.b.a.f_2(new d.e.b.b.a.f_2.a()));
    }

    public static void loadAd(Activity activity, TemplateView templateView) {
        new d.e.b.b.a.e_2(activity, "ca-app-pub-0000000000000000/0000000000", new NativeAdStyleBinder(templateView, activity), new NativeAdDisplayListener(activity, templateView))
                .a(new d.e.b.b.a.f_2(new d.e.b.b.a.f_2.a()));
    }

    /**
     * The view's rectangle in screen coordinates.
     */
    public static RectF getViewRect(View view) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        return new RectF(location[0], location[1], location[0] + view.getMeasuredWidth(), location[1] + view.getMeasuredHeight());
    }
}
