/*
 * A second subinterface of ContextMarker with no members, separate from ContextMarkerInterface.
 */
package app.model.database;

public interface ContextMarkerInterface2 extends ContextMarker {
}
