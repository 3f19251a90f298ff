// Stand-in for Glide, the image loader (thumbnails of the saved videos): the loader, one per process.
package com.bumptech.glide;

import android.content.Context;

public class Glide {
    public static Glide glide;
    public final Context context;

    public Glide(Context context) {
        this.context = context;
    }

    /** The request manager for a context. */
    public static synchronized RequestManager with(Context context) {
        if (glide == null) {
            glide = new Glide(context.getApplicationContext());
        }
        return new RequestManager(glide, context);
    }
}
