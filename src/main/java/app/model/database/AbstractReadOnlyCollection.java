/*
 * Abstract base class that adds no members to CollectionBase.
 */
package app.model.database;

public abstract class AbstractReadOnlyCollection extends CollectionBase {
}
