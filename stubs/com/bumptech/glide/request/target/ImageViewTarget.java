// Stand-in for Glide's ImageViewTarget (thumbnails of the saved videos): the image view that gets the result.
package com.bumptech.glide.request.target;

import android.graphics.Bitmap;
import android.widget.ImageView;

public abstract class ImageViewTarget {
    public final ImageView view;

    public ImageViewTarget(ImageView view) {
        this.view = view;
    }

    public abstract void setResource(Bitmap resource);
}
