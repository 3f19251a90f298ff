// Stand-in for Glide's FitCenter (thumbnails of the saved videos).
package com.bumptech.glide.load.resource.bitmap;

import android.graphics.Bitmap;

public class FitCenter extends BitmapTransformation {
    @Override
    public Bitmap transform(Bitmap source, int width, int height) {
        return fitCenter(source, width, height);
    }
}
