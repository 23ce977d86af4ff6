/*
 * Declares an empty marker interface that adds no members to the types implementing it.
 */
package app.model.database;

public interface Keyed {}
