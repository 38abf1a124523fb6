// Stand-in declaration for Firebase Database's NamedNode used by unnamed/ValueIndex (not reached by the app).
package unnamed;

public class IndexEntry {
    private final IndexKey key;
    private final IndexValue value;

    public IndexEntry(IndexKey key, IndexValue value) { this.key = key; this.value = value; }
    public IndexKey getKey() { return key; }
    public IndexValue getValue() { return value; }
}
