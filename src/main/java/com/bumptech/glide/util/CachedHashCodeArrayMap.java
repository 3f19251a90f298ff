package com.bumptech.glide.util;

import androidx.collection.ArrayMap;
import androidx.collection.SimpleArrayMap;

/**
 * Caches its hash code; every override here that changes entries resets k to 0 first.
 */
public final class CachedHashCodeArrayMap<K, V> extends ArrayMap<K, V> {
  /** Cached hash code; 0 means it has to be computed again. */
  public int k;

  @Override
  public V setValueAt(int index, V value) {
    k = 0;
    // values sit at the odd slots of the backing array
    int slot = (index << 1) + 1;
    Object[] array = mArray;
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
  public void putAll(SimpleArrayMap<? extends K, ? extends V> array) {
    k = 0;
    super.putAll(array);
  }

  @Override
  public V removeAt(int index) {
    k = 0;
    return super.removeAt(index);
  }

  @Override
  public V put(K key, V value) {
    k = 0;
    return super.put(key, value);
  }
}
