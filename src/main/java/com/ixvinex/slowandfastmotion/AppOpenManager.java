package com.ixvinex.slowandfastmotion;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import app.main.AppOpenAdCallback;

/**
 * The application: keeps one app-open ad and shows it whenever an activity starts.
 */
public class AppOpenManager extends Application implements Application.ActivityLifecycleCallbacks {
    public d.e.b.b.a.w.a appOpenAd;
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
        d.e.b.b.a.w.a.a(this, "ca-app-pub-0000000000000000/0000000000", new d.e.b.b.a.f_2(new d.e.b.b.a.f_2.a()), new d.e.b.b.a.w.b_2() {
            @Override
            public void a(d.e.b.b.a.m error) {
            }

            @Override
            public void b(d.e.b.b.a.w.a ad) {
                appOpenAd = ad;
            }
        });
    }

    @Override
    public void onActivityStarted(Activity activity) {
        if (!isShowingAd && appOpenAd != null) {
            appOpenAd.b(new AppOpenAdCallback(this));
            appOpenAd.c(activity);
        } else {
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
