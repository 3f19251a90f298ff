// Stand-in for androidx SimpleArrayMap (collection library): keys and values interleaved in mArray.
package androidx.collection;

public class SimpleArrayMap<K, V> {
    /** Keys at the even slots, values at the odd ones. */
    public Object[] mArray = new Object[0];
    /** Number of entries. */
    public int mSize;

    public int indexOfKey(Object key) {
        for (int index = 0; index < mSize; index++) {
            Object stored = mArray[index << 1];
            if (key == null ? stored == null : key.equals(stored)) {
                return index;
            }
        }
        return -1;
    }

    @SuppressWarnings("unchecked")
    public V put(K key, V value) {
        int index = indexOfKey(key);
        if (index >= 0) {
            return setValueAt(index, value);
        }
        if ((mSize << 1) == mArray.length) {
            mArray = java.util.Arrays.copyOf(mArray, Math.max(8, mArray.length * 2));
        }
        mArray[mSize << 1] = key;
        mArray[(mSize << 1) + 1] = value;
        mSize++;
        return null;
    }

    /** Puts all entries of the other map. */
    @SuppressWarnings("unchecked")
    public void putAll(SimpleArrayMap<? extends K, ? extends V> array) {
        for (int index = 0; index < array.mSize; index++) {
            put((K) array.mArray[index << 1], (V) array.mArray[(index << 1) + 1]);
        }
    }

    /** Removes the entry at index and returns its value. */
    @SuppressWarnings("unchecked")
    public V removeAt(int index) {
        V previous = (V) mArray[(index << 1) + 1];
        System.arraycopy(mArray, (index + 1) << 1, mArray, index << 1, (mSize - index - 1) << 1);
        mSize--;
        mArray[mSize << 1] = null;
        mArray[(mSize << 1) + 1] = null;
        return previous;
    }

    /** Sets the value at index and returns the old one. */
    @SuppressWarnings("unchecked")
    public V setValueAt(int index, V value) {
        V previous = (V) mArray[(index << 1) + 1];
        mArray[(index << 1) + 1] = value;
        return previous;
    }

    public void clear() {
        mArray = new Object[0];
        mSize = 0;
    }

    @Override
    public int hashCode() {
        int result = 0;
        for (int index = 0; index < mSize; index++) {
            Object key = mArray[index << 1];
            Object value = mArray[(index << 1) + 1];
            result += (key == null ? 0 : key.hashCode()) ^ (value == null ? 0 : value.hashCode());
        }
        return result;
    }
}
