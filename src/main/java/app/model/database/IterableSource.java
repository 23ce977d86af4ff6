/*
 * Source of a raw Iterator, implemented by SwitchableIterable.
 */
package app.model.database;

import java.util.Iterator;

public interface IterableSource {
    Iterator iterator();
}
