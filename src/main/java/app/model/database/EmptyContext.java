/*
 * Singleton DatabaseMarker with no entries. Lookups return null, folding returns the seed,
 * removing a key returns the same instance, and adding a context returns that context unchanged.
 */
package app.model.database;

import java.io.Serializable;

public final class EmptyContext implements DatabaseMarker, Serializable {

    public static final EmptyContext INSTANCE = new EmptyContext();
    private static final long serialVersionUID = 0L;

    /**
     * Returning INSTANCE makes a deserialized copy resolve to the shared singleton instead of
     * standing as a second object.
     */
    private Object readResolve() {
        return INSTANCE;
    }

    public Object fold(final Object initial, final Operation operation) {
        NullChecks.checkParameter(operation, "operation");
        return initial;
    }

    public Extensible get(final Flag key) {
        NullChecks.checkParameter(key, "key");
        return null;
    }

    public int hashCode() {
        return 0;
    }

    public DatabaseMarker minusKey(final Flag key) {
        NullChecks.checkParameter(key, "key");
        return this;
    }

    public DatabaseMarker plus(final DatabaseMarker context) {
        NullChecks.checkParameter(context, "context");
        return context;
    }

    public String toString() {
        return "EmptyCoroutineContext";
    }
}
