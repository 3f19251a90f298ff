// Stand-in for the image loader library (thumbnails of the saved videos): a target that shows a drawable.
package d.b.a.p.h;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

public class d_2 extends e_2 {
    public d_2(ImageView view) {
        super(view);
    }

    @Override
    public void a(Bitmap resource) {
        b_3.setImageDrawable(new BitmapDrawable(b_3.getResources(), resource));
    }
}
