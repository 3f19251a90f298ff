package app.ads;

import android.app.Activity;

import com.google.android.ads.nativetemplates.TemplateView;

import app.util.Utils;

public class NativeAdDisplayListener extends d.e.b.b.a.c_2 {
    public final Activity activity;
    public final TemplateView templateView;

    public NativeAdDisplayListener(Activity activity, TemplateView templateView) {
        this.activity = activity;
        this.templateView = templateView;
    }

    @Override
    public void c(
            final d.e.b.b.a.m loadAdError) {
        // Every load error is handled the same way; loadAdError is not read.
        Utils.loadFacebookNativeAd(activity, templateView);
    }
}
