// Stand-in for androidx.appcompat.app.AppCompatDelegate (see AppCompatActivity).
package androidx.appcompat.app;

import android.app.Activity;

import androidx.appcompat.widget.Toolbar;

public class AppCompatDelegate {
    public final Activity activity;

    public AppCompatDelegate(Activity activity) {
        this.activity = activity;
    }

    /** Sets the toolbar as the action bar; null sets none. */
    public void setSupportActionBar(Toolbar toolbar) {
        activity.setActionBar(toolbar);
    }
}
