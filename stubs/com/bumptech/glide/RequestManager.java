// Stand-in for Glide's RequestManager (thumbnails of the saved videos).
package com.bumptech.glide;

import android.content.Context;

public class RequestManager {
    /** The loader. */
    public final Glide glide;
    /** The context the requests belong to. */
    public final Context context;

    public RequestManager(Glide loader, Context context) {
        this.glide = loader;
        this.context = context;
    }
}
