/*
 * Abstract set whose final size() returns getSize(), leaving iteration and membership to
 * subclasses.
 */
package app.model.database;

import java.util.AbstractSet;
import java.util.Set;

public abstract class SizedSet extends AbstractSet implements Set, CollectionMarker {
   @Override
   public final int size() {
      return this.getSize();
   }

   /**
    * Subclasses supply the element count here, and size() returns it unchanged.
    */
   public abstract int getSize();
}
