/*
 * Builds function references by passing arity, owner class, name, signature and flags to
 * BaseFunctionReference, either with no bound receiver or with a given receiver object.
 */
package app.model.database;

public class CallableReference extends BaseFunctionReference {
    public CallableReference(int arity, FunctionSource function, String name, String signature) {
        // Owner comes from casting the source to FunctionAdapter; flags are 1 unless the source is
        // a LambdaMarker, which gives 0.
        super(arity, ReceiverKind.NO_RECEIVER, ((FunctionAdapter) function).getOwner(), name, signature,
            !(function instanceof LambdaMarker) ? 1 : 0);
    }
    
    public CallableReference(int arity, Class owner,
                              String name, String signature, int flags) {
        super(arity, ReceiverKind.NO_RECEIVER, owner, name, signature,
            flags);
    }
    
    public CallableReference(int arity, Object receiver,
                              Class owner, String name,
                              String signature, int flags) {
        super(arity, receiver, owner, name, signature, flags);
    }
}
