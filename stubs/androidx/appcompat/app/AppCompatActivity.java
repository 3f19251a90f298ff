// Stand-in for androidx.appcompat.app.AppCompatActivity (served only as an AAR): a platform Activity.
package androidx.appcompat.app;

import android.app.Activity;

import androidx.activity.OnBackPressedDispatcher;

public class AppCompatActivity extends Activity {
    public final OnBackPressedDispatcher mOnBackPressedDispatcher = new OnBackPressedDispatcher(this);

    public AppCompatDelegate getDelegate() {
        return new AppCompatDelegate(this);
    }
}
