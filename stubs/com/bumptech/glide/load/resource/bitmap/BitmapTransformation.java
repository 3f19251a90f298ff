// Stand-in for the image loader library (thumbnails of the saved videos): a bitmap transformation.
package d.b.a.l.w.c;

import android.graphics.Bitmap;

public abstract class f_2 {
    public abstract Bitmap c_3(Bitmap source, int width, int height);

    /** The source scaled to fit inside width x height, keeping its aspect ratio. */
    public static Bitmap b_3(Bitmap source, int width, int height) {
        float scale = Math.min(width / (float) source.getWidth(), height / (float) source.getHeight());
        return Bitmap.createScaledBitmap(source, Math.max(1, Math.round(source.getWidth() * scale)), Math.max(1, Math.round(source.getHeight() * scale)), true);
    }
}
