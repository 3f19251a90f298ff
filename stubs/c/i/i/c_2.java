// Stand-in for androidx Pools.Pool (core library): b() acquires, a() releases.
package c.i.i;

public interface c_2<T> {
    T b();

    boolean a(T instance);
}
