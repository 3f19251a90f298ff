// Stand-in for androidx ArrayMap (collection library), over SimpleArrayMap's stand-in.
package c.f;

public class a<K, V> extends h_2<K, V> {
}
