/*
 * Builds object pools that create instances on demand and mark pooled objects as in use or
 * released. FactoryPool wraps a plain Pool: acquire takes a pooled instance or has the Factory
 * make one, then clears the Poolable released flag. release sets that flag, runs the Resetter and
 * hands the instance back to the wrapped pool.
 */
package com.bumptech.glide.util.pool;

import android.util.Log;

import androidx.core.util.Pools.Pool;
import androidx.core.util.Pools.SynchronizedPool;

public final class FactoryPools {
  public interface Resetter<T> {
    void reset(T object);
  }

  /**
   * Shared no-op resetter, cast to any element type by threadSafe.
   */
  public static final Resetter<Object> EMPTY_RESETTER =
      new Resetter<Object>() {
        @Override
        public void reset(Object object) {
          // Do nothing.
        }
      };

  @SuppressWarnings("unchecked")
  public static <T extends Poolable> Pool<T> threadSafe(int maxPoolSize, Factory<T> factory) {
    // Pools built here get a resetter that does nothing, so release only sets the flag on Poolable
    // instances.
    return new FactoryPool<>(new SynchronizedPool<T>(maxPoolSize), factory, (Resetter<T>) (Resetter) EMPTY_RESETTER);
  }

  public static final class FactoryPool<T> implements Pool<T> {
    public final Pool<T> pool;
    public final Factory<T> factory;
    public final Resetter<T> resetter;

    public FactoryPool(Pool<T> delegate, Factory<T> factory, Resetter<T> resetter) {
      this.pool = delegate;
      this.factory = factory;
      this.resetter = resetter;
    }

    @Override
    public T acquire() {
      // An empty pool yields null, and only then does the factory create a new instance.
      T result = pool.acquire();
      if (result == null) {
        result = factory.create();
        if (Log.isLoggable("FactoryPools", Log.VERBOSE)) {
          Log.v("FactoryPools", "Created new " + result.getClass());
        }
      }
      // The cast assumes every Poolable returns a StateVerifier.DefaultStateVerifier; any other
      // verifier throws ClassCastException.
      if (result instanceof Poolable) {
        ((StateVerifier.DefaultStateVerifier) ((Poolable) result).getVerifier()).isReleased = false;
      }
      return result;
    }

    @Override
    public boolean release(T instance) {
      // The instance is flagged as released before the reset and before it re-enters the pool.
      if (instance instanceof Poolable) {
        ((StateVerifier.DefaultStateVerifier) ((Poolable) instance).getVerifier()).isReleased = true;
      }
      resetter.reset(instance);
      // A SynchronizedPool that already holds maxPoolSize instances returns false and keeps
      // nothing, so the instance is dropped.
      return pool.release(instance);
    }
  }

  public interface Poolable {
    StateVerifier getVerifier();
  }

  public interface Factory<T> {
    T create();
  }
}
