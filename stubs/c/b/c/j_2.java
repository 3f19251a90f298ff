// Stand-in for the androidx app-compat delegate (see h_2).
package c.b.c;

import android.app.Activity;

import androidx.appcompat.widget.Toolbar;

public class j_2 {
    public final Activity activity;

    public j_2(Activity activity) {
        this.activity = activity;
    }

    /** Sets the toolbar as the action bar; null sets none. */
    public void x(Toolbar toolbar) {
        activity.setActionBar(toolbar);
    }
}
