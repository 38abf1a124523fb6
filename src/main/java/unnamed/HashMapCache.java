package unnamed;

import java.util.HashMap;
import java.util.Map;

public class HashMapCache<K, V> extends CacheBase<K, V> {
    public HashMap<K, CacheBase.Entry<K, V>> cache = new HashMap<>();

    /**
     * Returns whether the key is in the cache.
     *
     * @param key the key to test
     * @return true if the key is in the cache
     */
    public boolean contains(K key) {
        return this.cache.containsKey(key);
    }

    /**
     * Returns the value already stored for the key; if the key is absent, stores the given value
     * and returns null.
     */
    @Override
    public V putIfAbsent(K key, V value) {
        CacheBase.Entry<K, V> entry = this.findEntry(key);
        if (entry != null) {
            return entry.value;
        } else {
            this.cache.put(key, this.putEntry(key, value));
            return null;
        }
    }

    /**
     * Returns the entry for the key, or null if it is not cached.
     */
    @Override
    public CacheBase.Entry<K, V> findEntry(K key) {
        return this.cache.get(key);
    }

    @Override
    public V remove(K key) {
        V value = super.remove(key);
        this.cache.remove(key);
        return value;
    }

    /**
     * Returns the entry linked from the key's entry, or null if the key is not cached.
     */
    public Map.Entry<K, V> getEntry(K key) {
        return this.contains(key) ? this.cache.get(key).previous : null;
    }
}
