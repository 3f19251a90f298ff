// Stand-in for Glide's BitmapTransformation (thumbnails of the saved videos).
package com.bumptech.glide.load.resource.bitmap;

import android.graphics.Bitmap;

public abstract class BitmapTransformation {
    public abstract Bitmap transform(Bitmap source, int width, int height);

    /** The source scaled to fit inside width x height, keeping its aspect ratio. */
    public static Bitmap fitCenter(Bitmap source, int width, int height) {
        float scale = Math.min(width / (float) source.getWidth(), height / (float) source.getHeight());
        return Bitmap.createScaledBitmap(source, Math.max(1, Math.round(source.getWidth() * scale)), Math.max(1, Math.round(source.getHeight() * scale)), true);
    }
}
