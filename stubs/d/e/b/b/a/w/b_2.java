// Stand-in for the AdMob SDK (no ad service here): every load answers "no fill".
package d.e.b.b.a.w;

/** Load callback of an app-open ad: a() failed, b() loaded. */
public abstract class b_2 extends d.e.b.b.a.n_2 {
    public void b(a ad) {
    }
}
