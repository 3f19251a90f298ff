// Stand-in for the image loader library (thumbnails of the saved videos): fit center.
package d.b.a.l.w.c;

import android.graphics.Bitmap;

public class q extends f_2 {
    @Override
    public Bitmap c_3(Bitmap source, int width, int height) {
        return b_3(source, width, height);
    }
}
