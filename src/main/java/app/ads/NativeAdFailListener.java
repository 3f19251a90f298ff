package app.ads;

import android.app.Activity;

import com.google.android.ads.nativetemplates.TemplateView;

import app.util.Utils;

public class NativeAdFailListener extends d.e.b.b.a.c_2 {
    public final Activity activity;
    public final TemplateView templateView;

    public NativeAdFailListener(Activity activity, TemplateView templateView){
        this.activity = activity;
        this.templateView = templateView;
    }


    @Override
    public void c(
           final d.e.b.b.a.m loadAdError)
    {
        // On any load error the activity and template view go to Utils.loadFacebookNativeAd; the error itself is not
        // read.
        Utils.loadFacebookNativeAd(activity, templateView);
    }
}
