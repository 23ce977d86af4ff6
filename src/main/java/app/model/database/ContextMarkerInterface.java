/*
 * Marker subinterface of ContextMarker that declares no members of its own.
 */
package app.model.database;

public interface ContextMarkerInterface extends ContextMarker {
}
