/*
 * Read-only ListIterator over the string list that StringListOwner.getList returns for the source.
 * Every move and index query goes to a standard list iterator opened at startIndex, while remove,
 * set and add always throw UnsupportedOperationException.
 */
package unnamed;

import java.util.ListIterator;

public final class ListViewIterator implements ListIterator {

    public final StringListOwner source;
    public ListIterator<String> iterator;
    public final int startIndex;

    public ListViewIterator(StringListOwner source, int startIndex) {
        this.source = source;
        this.startIndex = startIndex;
        // The cursor starts just before startIndex, so the first next() returns that element. An
        // index equal to the size gives hasNext false, and one outside 0..size makes listIterator
        // throw IndexOutOfBoundsException.
        iterator = StringListOwner.getList(this.source).listIterator(startIndex);
    }

    @Override
    public final boolean hasNext() {
        return iterator.hasNext();
    }

    @Override
    public final Object next() {
        return iterator.next();
    }

    @Override
    public final boolean hasPrevious() {
        return iterator.hasPrevious();
    }

    @Override
    public final Object previous() {
        return iterator.previous();
    }

    @Override
    public final int nextIndex() {
        return iterator.nextIndex();
    }

    @Override
    public final int previousIndex() {
        return iterator.previousIndex();
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void set(Object obj) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void add(Object obj) {
        throw new UnsupportedOperationException();
    }
}
