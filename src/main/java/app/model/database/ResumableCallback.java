/*
 * Callback contract: resumeWith receives one untyped value, and getContext returns a
 * DatabaseMarker.
 */
package app.model.database;

public interface ResumableCallback {

    void resumeWith(Object param1);

    DatabaseMarker getContext();
}
