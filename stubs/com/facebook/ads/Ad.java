// Stand-in for the Facebook Audience Network SDK (no ad service here): every load answers "no fill".
package com.facebook.ads;

import android.os.Handler;
import android.os.Looper;

/** An ad; load() answers its listener "no fill" on the main looper. */
public abstract class Ad {
    public AdListener listener;

    public void load(AdListener listener) {
        this.listener = listener;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (Ad.this.listener != null) {
                    Ad.this.listener.onError(Ad.this, new AdError(1001, "No fill"));
                }
            }
        });
    }

    public LoadConfigBuilder buildLoadAdConfig() {
        return new LoadConfigBuilder();
    }

    public static class LoadConfigBuilder {
        public AdListener listener;

        public LoadConfigBuilder withAdListener(AdListener listener) {
            this.listener = listener;
            return this;
        }

        public LoadConfigBuilder build() {
            return this;
        }
    }
}
