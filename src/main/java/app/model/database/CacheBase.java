/*
 * Declares an abstract class extending CacheRoot without adding any members.
 */
package app.model.database;

public abstract class CacheBase extends CacheRoot {
}
