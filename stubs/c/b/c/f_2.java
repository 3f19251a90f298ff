// Stand-in for the androidx back dispatcher (see h_2): a() does the default back.
package c.b.c;

import android.app.Activity;

public class f_2 {
    public final Activity a_3;

    public f_2(Activity activity) {
        this.a_3 = activity;
    }

    public void a() {
        a_3.finish();
    }
}
