// Stand-in for androidx ArrayMap (collection library), over SimpleArrayMap's stand-in.
package androidx.collection;

public class ArrayMap<K, V> extends SimpleArrayMap<K, V> {
}
