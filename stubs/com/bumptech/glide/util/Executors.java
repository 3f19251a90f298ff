// Stand-in for Glide's Executors (thumbnails of the saved videos): MAIN_THREAD_EXECUTOR runs on the main thread.
package com.bumptech.glide.util;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public class Executors {
    public static final Executor MAIN_THREAD_EXECUTOR = new Executor() {
        public final Handler handler = new Handler(Looper.getMainLooper());

        @Override
        public void execute(Runnable command) {
            handler.post(command);
        }
    };
}
