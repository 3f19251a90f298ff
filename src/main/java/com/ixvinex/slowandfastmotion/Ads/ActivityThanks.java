/*
 * Shows a closing screen with an exit button and, when ads are enabled, a large native ad
 * template.
 */
package com.ixvinex.slowandfastmotion.Ads;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import support.base.activity.BaseActivity;
import support.ads.NativeAdUtils;

import com.ixvinex.slowandfastmotion.R;
import com.google.android.ads.nativetemplates.TemplateView;

import app.motion.core.ads.AdsConfig;

public class ActivityThanks extends BaseActivity {

    public Button exitbtn;
    public TemplateView adTemplate;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_thanks);

        exitbtn = findViewById(R.id.exit);
        adTemplate = findViewById(R.id.my_template_large);

        // The ad is requested only when the ads setting allows it; otherwise the template view
        // stays in the layout unfilled.
        if (AdsConfig.isEnabled(getApplicationContext())) {

            NativeAdUtils.loadTemplateAd(this, adTemplate);

        }

        exitbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                finish();
                // finishAffinity also finishes the activities below this one in the same task, so
                // exit closes the whole stack instead of going back.
                finishAffinity();

            }
        });

    }
}
