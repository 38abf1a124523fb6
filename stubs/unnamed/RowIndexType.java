// Stand-in declaration for Firebase Database's Index used by unnamed/ValueIndex (not reached by the app).
package unnamed;

import java.util.Comparator;

public abstract class RowIndexType implements Comparator<Object> {
    public abstract IndexEntry createEntry(IndexKey key, IndexValue value);
    public abstract IndexEntry createMinEntry();
    public abstract String getPathSuffix();
    public abstract boolean accepts(IndexValue value);
}
