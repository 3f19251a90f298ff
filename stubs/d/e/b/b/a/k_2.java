// Stand-in for the AdMob SDK (no ad service here): every load answers "no fill".
package d.e.b.b.a;

/** A full-screen ad: it keeps its callback, and a shown one reports shown, then dismissed. */
public class k_2 {
    public l a_3;

    public void b(l callback) {
        this.a_3 = callback;
    }

    /** Answers a load "no fill" on the main looper. */
    public static void l_3(final n_2 callback) {
        f_2.a_3(new Runnable() {
            @Override
            public void run() {
                callback.a(f_2.b_3());
            }
        });
    }

    public void k_3() {
        if (a_3 != null) {
            a_3.c();
            a_3.a();
        }
    }
}
