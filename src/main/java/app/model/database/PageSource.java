/*
 * Declares an empty interface extending ContextMarker, adding no methods of its own.
 */
package app.model.database;

public interface PageSource extends ContextMarker {
}
