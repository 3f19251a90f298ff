// Stand-in for the image loader library (thumbnails of the saved videos): request options.
package d.b.a.p;

public class a implements Cloneable {
    /** Flags of the options that were set; 2048 is the transformation. */
    public int c_4;
    /** Whether a transformation may be applied. */
    public boolean p = true;
    /** Whether the transformation only scales. */
    public boolean A;
    public d.b.a.l.w.c.l a_4;
    public d.b.a.l.w.c.f_2 f_4;

    public static boolean e(int flags, int flag) {
        return (flags & flag) != 0;
    }

    /** A copy of these options. */
    public a b_4() {
        try {
            return (a) clone();
        } catch (CloneNotSupportedException failure) {
            throw new IllegalStateException(failure);
        }
    }

    public a f(d.b.a.l.w.c.l strategy, d.b.a.l.w.c.f_2 transformation) {
        this.a_4 = strategy;
        this.f_4 = transformation;
        this.c_4 |= 2048;
        return this;
    }
}
