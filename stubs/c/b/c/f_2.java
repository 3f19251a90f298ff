// Stand-in for the androidx back dispatcher (see h_2): a() does the default back.
package c.b.c;

import android.app.Activity;

public class f_2 {
    public final Activity activity;

    public f_2(Activity activity) {
        this.activity = activity;
    }

    public void a() {
        activity.finish();
    }
}
