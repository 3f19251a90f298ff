// Stand-in for Glide's DrawableImageViewTarget (thumbnails of the saved videos): shows a drawable.
package com.bumptech.glide.request.target;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

public class DrawableImageViewTarget extends ImageViewTarget {
    public DrawableImageViewTarget(ImageView view) {
        super(view);
    }

    @Override
    public void setResource(Bitmap resource) {
        view.setImageDrawable(new BitmapDrawable(view.getResources(), resource));
    }
}
