// Stand-in for the image loader library (thumbnails of the saved videos): a target: the image view that gets the result.
package d.b.a.p.h;

import android.graphics.Bitmap;
import android.widget.ImageView;

public abstract class e_2 {
    public final ImageView b_3;

    public e_2(ImageView view) {
        this.b_3 = view;
    }

    public abstract void a(Bitmap resource);
}
