// Stand-in for the AdMob SDK (no ad service here): every load answers "no fill".
package d.e.b.b.a.a0;

/** A native ad; c_2 is told when one has loaded. */
public class b_2 {
    public interface c_2 {
        void a(b_2 nativeAd);
    }
}
