/*
 * Extends BaseInvocable with a single no-argument invoke that returns an Object result.
 */
package app.model.database;

public interface ValueProducer extends BaseInvocable {
    Object invoke();
}
