/*
 * Orders index entries by key and, when keys tie, by value. It accepts every value and keeps one
 * shared instance, which equals treats as interchangeable with any other ValueIndex.
 */
package unnamed;

public final class ValueIndex extends RowIndexType {

    /** ValueIndex instance. */
    public static final ValueIndex INSTANCE = new ValueIndex();

    /**
     * @return {@link #INSTANCE}
     */
    public static ValueIndex getInstance() {
        return INSTANCE;
    }

    @Override
    public IndexEntry createEntry(final IndexKey key, final IndexValue value) {
        return new IndexEntry(key, value);
    }

    @Override
    public IndexEntry createMinEntry() {
        // Pairs the minimum key with the minimum value, giving an entry that compares below any
        // other entry.
        return new IndexEntry(IndexKey.minKey(), IndexValue.MIN);
    }

    @Override
    public int compare(final Object indexEntry, final Object indexEntryOther) {
        final IndexEntry a = (IndexEntry) indexEntry;
        final IndexEntry b = (IndexEntry) indexEntryOther;

        // Both arguments must be IndexEntry, or the casts throw ClassCastException. The value
        // comparison runs only when the keys compare as 0.
        final int indexKeyComparison = a.getKey().compareTo(b.getKey());

        if (indexKeyComparison == 0) {
            return a.getValue().compareWith(b.getValue());
        } else {
            return indexKeyComparison;
        }
    }

    @Override
    public String getPathSuffix() {
        return ".value";
    }

    @Override
    public boolean accepts(final IndexValue indexValue) {
        // Places no restriction, so any value can appear in this index.
        return true;
    }

    @Override
    public boolean equals(final Object obj) {
        // Any two ValueIndex objects count as equal, and the constant hash below keeps hashCode
        // consistent with that.
        return obj instanceof ValueIndex;
    }

    @Override
    public int hashCode() {
        return 4;
    }

    @Override
    public String toString() {
        return "ValueIndex";
    }
}
