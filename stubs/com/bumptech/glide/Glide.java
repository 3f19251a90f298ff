// Stand-in for the image loader library (thumbnails of the saved videos): the loader, one per process.
package d.b.a;

import android.content.Context;

public class b_2 {
    public static b_2 a_3;
    public final Context b_3;

    public b_2(Context context) {
        this.b_3 = context;
    }

    /** The request manager for a context. */
    public static synchronized h_2 d(Context context) {
        if (a_3 == null) {
            a_3 = new b_2(context.getApplicationContext());
        }
        return new h_2(a_3, context);
    }
}
