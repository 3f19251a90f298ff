/*
 * Acts as the Application: it registers itself for every activity's lifecycle and starts loading
 * an app-open ad at creation. On each activity start it either shows the held ad with an
 * AppOpenAdCallback or asks for another load. loadAd keeps at most one ad, and a failed load
 * leaves the field null, so the next start tries again.
 */
package com.ixvinex.slowandfastmotion;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import app.main.AppOpenAdCallback;

/**
 * The application: keeps one app-open ad and shows it whenever an activity starts.
 */
public class AppOpenManager extends Application implements Application.ActivityLifecycleCallbacks {
    public AppOpenAd appOpenAd;
    /**
     * Static, and only read in this class; while it is true, starts skip showing and fall through
     * to loadAd.
     */
    public static boolean isShowingAd = false;

    @Override
    public void onCreate() {
        super.onCreate();
        registerActivityLifecycleCallbacks(this);
        loadAd();
    }

    public void loadAd() {
        if (appOpenAd != null) {
            return;
        }
        AppOpenAd.load(this, "ca-app-pub-0000000000000000/0000000000", new AdRequest(new AdRequest.Builder()), new AppOpenAd.AppOpenAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(LoadAdError error) {
            }

            @Override
            public void onAdLoaded(AppOpenAd ad) {
                appOpenAd = ad;
            }
        });
    }

    @Override
    public void onActivityStarted(Activity activity) {
        if (!isShowingAd && appOpenAd != null) {
            appOpenAd.setFullScreenContentCallback(new AppOpenAdCallback(this));
            appOpenAd.show(activity);
        } else {
            // When an ad is held but one is already showing, this call returns at once without
            // loading.
            loadAd();
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
