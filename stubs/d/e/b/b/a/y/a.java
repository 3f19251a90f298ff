// Stand-in for the AdMob SDK (no ad service here): every load answers "no fill".
package d.e.b.b.a.y;

import android.app.Activity;
import android.content.Context;

/** A rewarded ad. */
public class a extends d.e.b.b.a.k_2 {
    public static void a(Context context, String unitId, d.e.b.b.a.f_2 request, b_2 callback) {
        l_3(callback);
    }

    public void d(Activity activity) {
        k_3();
    }
}
