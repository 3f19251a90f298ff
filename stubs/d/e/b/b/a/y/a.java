// Stand-in for the AdMob SDK (no ad service here): every load answers "no fill".
package d.e.b.b.a.y;

import android.app.Activity;
import android.content.Context;

/** A rewarded ad. A shown ad reports shown, then dismissed. */
public class a {
    public d.e.b.b.a.l a_3;

    public static void a(Context context, String unitId, d.e.b.b.a.f_2 request, final b_2 callback) {
        d.e.b.b.a.f_2.a_3(new Runnable() {
            @Override
            public void run() {
                callback.a(d.e.b.b.a.f_2.b_3());
            }
        });
    }

    public void b(d.e.b.b.a.l callback) {
        this.a_3 = callback;
    }

    public void d(Activity activity) {
        if (a_3 != null) {
            a_3.c();
            a_3.a();
        }
    }
}
