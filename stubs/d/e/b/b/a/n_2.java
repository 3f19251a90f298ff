// Stand-in for the AdMob SDK (no ad service here): every load answers "no fill".
package d.e.b.b.a;

/** Load callback of a full-screen ad: a() failed. */
public abstract class n_2 {
    public void a(m error) {
    }
}
