// Stand-in for androidx.core Pools.SimplePool: keeps up to maxSize released objects for reuse.
package pools;

public class ObjectPool<T> {
    private final Object[] pool;
    private int size;

    public ObjectPool(int maxSize) {
        pool = new Object[maxSize];
    }

    @SuppressWarnings("unchecked")
    public T acquire() {
        if (size == 0) {
            return null;
        }
        T instance = (T) pool[--size];
        pool[size] = null;
        return instance;
    }

    public boolean release(T instance) {
        if (size == pool.length) {
            return false;
        }
        // A repeat release is stored again, while SimplePool throws IllegalStateException.
        pool[size++] = instance;
        return true;
    }
}
