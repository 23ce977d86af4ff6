/*
 * Read-only ListIterator over an ImmutableList. It moves both ways through the cursor index
 * inherited from AbstractListIteratorBase and rejects add and set with
 * UnsupportedOperationException.
 */
package app.model.database;

import java.util.ListIterator;
import java.util.NoSuchElementException;

public final class ReadOnlyListIterator<T> extends AbstractListIteratorBase<T>
        implements ListIterator<T> {
    public final ImmutableList<T> list;

    public ReadOnlyListIterator(final ImmutableList<T> list, final int index) {
        super(list);
        this.list = list;
        // The start index is checked against the list size before it becomes the cursor.
        ListCompanion.checkPositionIndex(index, list.size());
        this.index = index;
    }

    @Override
    public void add(final T t) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public boolean hasPrevious() {
        return index > 0;
    }

    @Override
    public int nextIndex() {

        return index;
    }

    @Override
    public T previous() {
        int heldThenClassString;

        // The cursor is decremented before the read. For example, at index 2 this returns element
        // 1 and leaves the cursor at 1.
        if (!hasPrevious())
            throw new NoSuchElementException();
        heldThenClassString =  --index;

        return list.get(heldThenClassString);
    }

    @Override
    public int previousIndex() {
        int heldInt;
        heldInt = 1;

        // This is -1 when the cursor is at the start of the list.
        return index - heldInt;

    }

    @Override
    public void set(final T t) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
