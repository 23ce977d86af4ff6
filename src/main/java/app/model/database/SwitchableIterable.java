/*
 * Iterable source that wraps either a List (kind 0) or a SequenceGenerator (kind 1) and builds a
 * fresh iterator on every call.
 */
package app.model.database;

import java.util.Iterator;
import java.util.List;

public final class SwitchableIterable implements IterableSource {
    public final int kind;
    public final Object source;

    public Iterator iterator() {
        switch (kind){
            case 0:
                return ((List)source).iterator();

            default:
                // Any kind other than 0 builds a SequenceBuilderIterator and stores the
                // generator's first step in nextStep, passing the iterator as both arguments to
                // create.
                SequenceBuilderIterator iterator;
                ContinuationBlock blockSequences = (SequenceGenerator) source;

                iterator = new SequenceBuilderIterator();

                iterator.nextStep = blockSequences.create(iterator, iterator);
                return iterator;

        }
    }

    public SwitchableIterable(List source) {
        this.kind = 0;
        this.source = source;
    }
    public SwitchableIterable(Operation source) {
        this.kind = 1;
        this.source = (SequenceGenerator) source;
    }
}
