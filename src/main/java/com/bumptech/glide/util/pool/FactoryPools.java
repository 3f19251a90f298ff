package d.b.a.r.k;

import android.util.Log;

import androidx.core.util.Pools.Pool;
import androidx.core.util.Pools.SynchronizedPool;

public final class a {
  public interface e_2<T> {
    void a(T object);
  }

  public static final e_2<Object> a_3 =
      new e_2<Object>() {
        @Override
        public void a(Object object) {
          // Do nothing.
        }
      };

  @SuppressWarnings("unchecked")
  public static <T extends d_2> Pool<T> a(int maxPoolSize, b_2<T> factory) {
    // Pools built here get a resetter that does nothing, so release only sets the flag on d_2
    // instances.
    return new c_2<>(new SynchronizedPool<T>(maxPoolSize), factory, (e_2<T>) (e_2) a_3);
  }

  public static final class c_2<T> implements Pool<T> {
    public final Pool<T> c;
    public final b_2<T> a_3;
    public final e_2<T> b;

    public c_2(Pool<T> delegate, b_2<T> factory, e_2<T> resetter) {
      this.c = delegate;
      this.a_3 = factory;
      this.b = resetter;
    }

    @Override
    public T acquire() {
      // When the delegate has nothing to hand out (null), the factory builds a new instance.
      T result = c.acquire();
      if (result == null) {
        result = a_3.a();
        if (Log.isLoggable("FactoryPools", Log.VERBOSE)) {
          Log.v("FactoryPools", "Created new " + result.getClass());
        }
      }
      // The flag is cleared on acquire for both pooled and new instances, and set again on
      // release.
      if (result instanceof d_2) {
        ((d.b.a.r.k.d_2.b_2) ((d_2) result).f()).a = false;
      }
      return result;
    }

    @Override
    public boolean release(T instance) {
      if (instance instanceof d_2) {
        ((d.b.a.r.k.d_2.b_2) ((d_2) instance).f()).a = true;
      }
      // The resetter runs before the instance goes back to the delegate, whose result is passed
      // on.
      b.a(instance);
      return c.release(instance);
    }
  }

  public interface d_2 {
    d.b.a.r.k.d_2 f();
  }

  public interface b_2<T> {
    T a();
  }
}
