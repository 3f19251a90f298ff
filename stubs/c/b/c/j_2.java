// Stand-in for the androidx app-compat delegate (see h_2).
package c.b.c;

import android.app.Activity;

import androidx.appcompat.widget.Toolbar;

public class j_2 {
    public final Activity a_3;

    public j_2(Activity activity) {
        this.a_3 = activity;
    }

    /** Sets the toolbar as the action bar; null sets none. */
    public void x(Toolbar toolbar) {
        a_3.setActionBar(toolbar);
    }
}
