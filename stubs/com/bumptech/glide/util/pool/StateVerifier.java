// Stand-in for the image loader's state verifier: b_2 holds whether its object was released.
package d.b.a.r.k;

public abstract class d_2 {
    public static class b_2 extends d_2 {
        public volatile boolean a;
    }
}
