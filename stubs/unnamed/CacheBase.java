// Stand-in declaration for the SafeIterableMap-style cache base used by unnamed/HashMapCache (not reached by the app).
package unnamed;

import java.util.Map;

public class CacheBase<K, V> {
    /**
     * Nothing is stored, so lookups always give null, unlike SafeIterableMap.
     */
    public Entry<K, V> findEntry(K key) { return null; }
    public Entry<K, V> putEntry(K key, V value) { return new Entry<>(key, value); }
    public V putIfAbsent(K key, V value) { return null; }
    public V remove(K key) { return null; }

    public static class Entry<K, V> implements Map.Entry<K, V> {
        public final K key;
        public final V value;
        public Entry<K, V> previous;

        public Entry(K key, V value) { this.key = key; this.value = value; }
        public K getKey() { return key; }
        public V getValue() { return value; }
        public V setValue(V v) { throw new UnsupportedOperationException(); }
    }
}
