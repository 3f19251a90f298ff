// Stand-in for androidx.activity.OnBackPressedDispatcher (see AppCompatActivity): onBackPressed()
// does the default back.
package androidx.activity;

import android.app.Activity;

public class OnBackPressedDispatcher {
    public final Activity activity;

    public OnBackPressedDispatcher(Activity activity) {
        this.activity = activity;
    }

    public void onBackPressed() {
        activity.finish();
    }
}
