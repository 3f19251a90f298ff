// Stand-in for the image loader library (thumbnails of the saved videos): center inside: only
// a frame larger than the target is scaled down.
package d.b.a.l.w.c;

import android.graphics.Bitmap;

public class j extends f_2 {
    @Override
    public Bitmap c_3(Bitmap source, int width, int height) {
        if (source.getWidth() <= width && source.getHeight() <= height) {
            return source;
        }
        return b_3(source, width, height);
    }
}
