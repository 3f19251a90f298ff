// Stand-in for the image loader library (thumbnails of the saved videos): a request manager.
package d.b.a;

import android.content.Context;

public class h_2 {
    /** The loader. */
    public final b_2 c_4;
    /** The context the requests belong to. */
    public final Context d_4;

    public h_2(b_2 loader, Context context) {
        this.c_4 = loader;
        this.d_4 = context;
    }
}
