// Stand-in for the AdMob SDK (no ad service here): every load answers "no fill".
package d.e.b.b.a;

import android.content.Context;

/** Native ad loader. */
public class e_2 {
    public final d.e.b.b.a.a0.b_2.c_2 a_3;
    public final c_2 b_3;

    public e_2(Context context, String unitId, d.e.b.b.a.a0.b_2.c_2 loadedListener, c_2 listener) {
        this.a_3 = loadedListener;
        this.b_3 = listener;
    }

    public void a(f_2 request) {
        f_2.a_3(new Runnable() {
            @Override
            public void run() {
                b_3.c(f_2.b_3());
            }
        });
    }
}
