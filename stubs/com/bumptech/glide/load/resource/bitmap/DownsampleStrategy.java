// Stand-in for the image loader library (thumbnails of the saved videos): how a frame is fitted
// to its target: a fits inside, b fits inside without enlarging, c fills it.
package d.b.a.l.w.c;

public class l {
    public static final l a = new l();
    public static final l b = new l();
    public static final l c = new l();
}
