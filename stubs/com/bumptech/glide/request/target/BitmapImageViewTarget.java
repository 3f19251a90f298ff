// Stand-in for the image loader library (thumbnails of the saved videos): a target that shows a bitmap.
package d.b.a.p.h;

import android.graphics.Bitmap;
import android.widget.ImageView;

public class b_2 extends e_2 {
    public b_2(ImageView view) {
        super(view);
    }

    @Override
    public void a(Bitmap resource) {
        b_3.setImageBitmap(resource);
    }
}
