// Stand-in for the androidx app-compat activity (served only as an AAR): a platform Activity.
package c.b.c;

import android.app.Activity;

public class h_2 extends Activity {
    public final f_2 g = new f_2(this);

    public j_2 v() {
        return new j_2(this);
    }
}
