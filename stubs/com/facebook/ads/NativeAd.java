// Stand-in for the Facebook Audience Network SDK (no ad service here): every load answers "no fill".
package com.facebook.ads;

import android.content.Context;
import android.view.View;

/** A native ad: its advertiser name and call to action, and the view that takes its clicks. */
public class NativeAd extends Ad {
    public String advertiserName;
    public String callToAction;
    public View adView;

    public NativeAd(Context context, String placementId) {
    }

    public void loadAd(LoadConfigBuilder config) {
        load(config.listener);
    }

    public String getAdvertiserName() {
        return advertiserName;
    }

    public String getAdCallToAction() {
        return callToAction;
    }

    public void registerViewForInteraction(View view) {
        this.adView = view;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onAdClicked(NativeAd.this);
            }
        });
    }
}
