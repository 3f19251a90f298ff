// Stand-in for the AdMob SDK (no ad service here): every load answers "no fill".
package d.e.b.b.a;

/** An ad error with its message. */
public class a {
    public final String b;

    public a(String message) {
        this.b = message;
    }
}
