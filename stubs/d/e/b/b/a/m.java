// Stand-in for the AdMob SDK (no ad service here): every load answers "no fill".
package d.e.b.b.a;

/** A load error. */
public class m extends a {
    public m(String message) {
        super(message);
    }
}
