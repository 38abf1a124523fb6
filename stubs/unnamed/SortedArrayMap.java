// Stand-in declaration for Firebase Database's array-backed sorted map used by unnamed/SortedArrayMapIterator (not reached by the app).
package unnamed;

public class SortedArrayMap {
    public Object[] keys;
    public Object[] values;

    public static Object[] getKeys(SortedArrayMap map) { return map.keys; }
    public static Object[] getValues(SortedArrayMap map) { return map.values; }
}
