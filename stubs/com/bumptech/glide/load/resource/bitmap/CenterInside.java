// Stand-in for Glide's CenterInside (thumbnails of the saved videos): only a
// frame larger than the target is scaled down.
package com.bumptech.glide.load.resource.bitmap;

import android.graphics.Bitmap;

public class CenterInside extends BitmapTransformation {
    @Override
    public Bitmap transform(Bitmap source, int width, int height) {
        if (source.getWidth() <= width && source.getHeight() <= height) {
            return source;
        }
        return fitCenter(source, width, height);
    }
}
