// Stand-in for androidx Pools (core library): Pool acquires and releases; SynchronizedPool keeps up
// to max released instances.
package androidx.core.util;

public final class Pools {
    public interface Pool<T> {
        T acquire();

        boolean release(T instance);
    }

    public static class SynchronizedPool<T> implements Pool<T> {
        public final Object[] mPool;
        public int mPoolSize;

        public SynchronizedPool(int maxPoolSize) {
            this.mPool = new Object[maxPoolSize];
        }

        /** The last released instance, or null when the pool is empty. */
        @Override
        @SuppressWarnings("unchecked")
        public synchronized T acquire() {
            if (mPoolSize == 0) {
                return null;
            }
            T instance = (T) mPool[--mPoolSize];
            mPool[mPoolSize] = null;
            return instance;
        }

        /** False when the pool is full. */
        @Override
        public synchronized boolean release(T instance) {
            if (mPoolSize == mPool.length) {
                return false;
            }
            mPool[mPoolSize++] = instance;
            return true;
        }
    }
}
