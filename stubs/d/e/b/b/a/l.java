// Stand-in for the AdMob SDK (no ad service here): every load answers "no fill".
package d.e.b.b.a;

/** Callback of a full-screen ad: a() dismissed, b() failed to show, c() shown. */
public abstract class l {
    public void a() {
    }

    public void b(a error) {
    }

    public void c() {
    }
}
