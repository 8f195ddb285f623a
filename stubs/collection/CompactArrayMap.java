// Stand-in for androidx.collection SimpleArrayMap: a map kept in two parallel lists, with index access.
package collection;

import java.util.ArrayList;

public class CompactArrayMap<K, V> {
    public int size;
    private final ArrayList<K> keys;
    private final ArrayList<V> values;

    public CompactArrayMap() {
        this(0);
    }

    public CompactArrayMap(int capacity) {
        keys = new ArrayList<>(capacity);
        values = new ArrayList<>(capacity);
    }

    public int indexOfKey(Object key) {
        return keys.indexOf(key);
    }

    public V put(K key, V value) {
        int index = keys.indexOf(key);
        if (index >= 0) {
            return values.set(index, value);
        }
        keys.add(key);
        values.add(value);
        size++;
        return null;
    }

    public V getOrDefault(Object key, V defaultValue) {
        int index = keys.indexOf(key);
        return index >= 0 ? values.get(index) : defaultValue;
    }

    /**
     * Indices follow insertion order in this stub, unlike SimpleArrayMap, which keeps entries
     * sorted by key hash code.
     */
    public K keyAt(int index) {
        return keys.get(index);
    }

    public V valueAt(int index) {
        return values.get(index);
    }
}
