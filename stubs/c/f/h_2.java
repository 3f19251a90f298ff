// Stand-in for androidx SimpleArrayMap (collection library): keys and values interleaved in d.
package c.f;

public class h_2<K, V> {
    /** Keys at the even slots, values at the odd ones. */
    public Object[] d = new Object[0];
    /** Number of entries. */
    public int f;

    public int g(Object key) {
        for (int index = 0; index < f; index++) {
            Object stored = d[index << 1];
            if (key == null ? stored == null : key.equals(stored)) {
                return index;
            }
        }
        return -1;
    }

    @SuppressWarnings("unchecked")
    public V put(K key, V value) {
        int index = g(key);
        if (index >= 0) {
            return k(index, value);
        }
        if ((f << 1) == d.length) {
            d = java.util.Arrays.copyOf(d, Math.max(8, d.length * 2));
        }
        d[f << 1] = key;
        d[(f << 1) + 1] = value;
        f++;
        return null;
    }

    /** Puts all entries of the other map. */
    @SuppressWarnings("unchecked")
    public void i(h_2<? extends K, ? extends V> array) {
        for (int index = 0; index < array.f; index++) {
            put((K) array.d[index << 1], (V) array.d[(index << 1) + 1]);
        }
    }

    /** Removes the entry at index and returns its value. */
    @SuppressWarnings("unchecked")
    public V j(int index) {
        V previous = (V) d[(index << 1) + 1];
        System.arraycopy(d, (index + 1) << 1, d, index << 1, (f - index - 1) << 1);
        f--;
        d[f << 1] = null;
        d[(f << 1) + 1] = null;
        return previous;
    }

    /** Sets the value at index and returns the old one. */
    @SuppressWarnings("unchecked")
    public V k(int index, V value) {
        V previous = (V) d[(index << 1) + 1];
        d[(index << 1) + 1] = value;
        return previous;
    }

    public void clear() {
        d = new Object[0];
        f = 0;
    }

    @Override
    public int hashCode() {
        int result = 0;
        for (int index = 0; index < f; index++) {
            Object key = d[index << 1];
            Object value = d[(index << 1) + 1];
            result += (key == null ? 0 : key.hashCode()) ^ (value == null ? 0 : value.hashCode());
        }
        return result;
    }
}
