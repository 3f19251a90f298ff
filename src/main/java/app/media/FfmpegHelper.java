/*
 * Process-wide holder, reached through getInstance, of the application context and of the screen
 * most recently given to setHelper.
 */
package app.media;

import android.content.Context;

import support.base.activity.BaseActivity;

/**
 * One per process; keeps the helper of the screen that converts last.
 */
public class FfmpegHelper {
    public static FfmpegHelper instance;
    public Context context;
    public BaseActivity helper;

    public FfmpegHelper(Context context) {
        this.context = context;
    }

    public static synchronized FfmpegHelper getInstance(Context context) {
        if (instance == null) {
            // The application context is stored, so the singleton never keeps the calling screen
            // itself.
            instance = new FfmpegHelper(context.getApplicationContext());
        }
        return instance;
    }

    public void setHelper(BaseActivity helper) {
        this.helper = helper;
    }
}
