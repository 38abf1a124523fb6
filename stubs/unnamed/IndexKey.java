// Stand-in declaration for Firebase Database's ChildKey used by unnamed/ValueIndex (not reached by the app).
package unnamed;

public abstract class IndexKey implements Comparable<IndexKey> {
    public static IndexKey minKey() { return null; }
}
