// Stand-in for the AdMob SDK (no ad service here): every load answers "no fill".
package d.e.b.b.a;

/** Listener of a native ad load. */
public abstract class c_2 {
    public void c(m error) {
    }
}
