package app.ads;

import android.app.Activity;

import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import app.util.Utils;

public class NativeAdFailListener extends AdListener {
    public final Activity activity;
    public final TemplateView templateView;

    public NativeAdFailListener(Activity activity, TemplateView templateView){
        this.activity = activity;
        this.templateView = templateView;
    }


    @Override
    public void onAdFailedToLoad(
           final LoadAdError loadAdError)
    {
        // On any load error the activity and template view go to Utils.loadFacebookNativeAd; the error itself is not
        // read.
        Utils.loadFacebookNativeAd(activity, templateView);
    }
}
