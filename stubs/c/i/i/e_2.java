// Stand-in for androidx Pools.SynchronizedPool (core library): keeps up to max released instances.
package c.i.i;

public class e_2<T> implements c_2<T> {
    public final Object[] a_3;
    public int b_3;

    public e_2(int maxPoolSize) {
        this.a_3 = new Object[maxPoolSize];
    }

    /** The last released instance, or null when the pool is empty. */
    @Override
    @SuppressWarnings("unchecked")
    public synchronized T b() {
        if (b_3 == 0) {
            return null;
        }
        T instance = (T) a_3[--b_3];
        a_3[b_3] = null;
        return instance;
    }

    /** False when the pool is full. */
    @Override
    public synchronized boolean a(T instance) {
        if (b_3 == a_3.length) {
            return false;
        }
        a_3[b_3++] = instance;
        return true;
    }
}
