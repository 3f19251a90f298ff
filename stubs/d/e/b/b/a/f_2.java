// Stand-in for the AdMob SDK (no ad service here): every load answers "no fill".
package d.e.b.b.a;

import android.os.Handler;
import android.os.Looper;

/** An ad request; also posts the stand-in's "no fill" answers to the main looper. */
public class f_2 {
    public f_2(a builder) {
    }

    public static void a_3(Runnable answer) {
        new Handler(Looper.getMainLooper()).post(answer);
    }

    public static m b_3() {
        return new m("No fill.");
    }

    public static class a {
    }
}
