/*
 * Walks a sorted array map's parallel key and value arrays from a start index, forward or
 * backward, and yields each pair as an immutable entry; removal is rejected.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.Iterator;

public final class SortedArrayMapIterator implements Iterator {
    public final SortedArrayMap owner;
    public final int start;
    public final boolean descending;
    public int index;

    public SortedArrayMapIterator(SortedArrayMap owner, int start, boolean descending) {
        this.owner = owner;
        this.start = start;
        this.descending = descending;
        this.index = start;
    }

    @Override
    public final boolean hasNext() {
        // Descending stops below index 0, ascending at the key array length; for example, start 2
        // descending yields indices 2, 1, 0 and then stops.
        return this.descending?this.index >= 0:this.index < SortedArrayMap.getKeys(this.owner).length;
    }

    @Override
    public final Object next() {
        // hasNext is not checked here, so a call past the end throws
        // ArrayIndexOutOfBoundsException.
        Object nextKey = SortedArrayMap.getKeys(this.owner)[this.index];
        Object nextValue = SortedArrayMap.getValues(this.owner)[this.index];
        this.index = this.descending?this.index - 1:this.index + 1;
        return new AbstractMap.SimpleImmutableEntry(nextKey, nextValue);
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Can\'t remove elements from ImmutableSortedMap");
    }
}
