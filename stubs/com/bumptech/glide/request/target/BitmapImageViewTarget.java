// Stand-in for Glide's BitmapImageViewTarget (thumbnails of the saved videos): shows a bitmap.
package com.bumptech.glide.request.target;

import android.graphics.Bitmap;
import android.widget.ImageView;

public class BitmapImageViewTarget extends ImageViewTarget {
    public BitmapImageViewTarget(ImageView view) {
        super(view);
    }

    @Override
    public void setResource(Bitmap resource) {
        view.setImageBitmap(resource);
    }
}
