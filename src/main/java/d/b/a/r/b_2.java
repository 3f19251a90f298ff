package d.b.a.r;

/**
 * Caches its hash code; every override here that changes entries resets k to 0 first.
 */
public final class b_2<K, V> extends c.f.a<K, V> {
  /** Cached hash code; 0 means it has to be computed again. */
  public int k;

  @Override
  public V k(int index, V value) {
    k = 0;
    // values sit at the odd slots of the backing array
    int slot = (index << 1) + 1;
    Object[] array = d;
    Object previous = array[slot];
    array[slot] = value;
    return (V) previous;
  }

  @Override
  public void clear() {
    k = 0;
    super.clear();
  }

  @Override
  public int hashCode() {
    // A map whose real hash is 0 is recomputed on every call, because 0 also marks the cache
    // stale.
    if (k == 0) {
      k = super.hashCode();
    }
    return k;
  }

  @Override
  public void i(c.f.h_2<? extends K, ? extends V> array) {
    k = 0;
    super.i(array);
  }

  @Override
  public V j(int index) {
    k = 0;
    return super.j(index);
  }

  @Override
  public V put(K key, V value) {
    k = 0;
    return super.put(key, value);
  }
}
