/*
 * Extends BaseCallable with reflective invocation, positional through call or by a map through
 * callBy, plus queries for type parameters, return type, parameters, visibility and modifiers.
 */
package app.model.database;

import java.util.List;
import java.util.Map;

public interface ReflectiveCallable extends BaseCallable {
    Object call(Object... args);
    
    Object callBy(Map args);
    
    List getTypeParameters();
    
    TypeRef getReturnType();
    
    List getParameters();
    
    VisibilityKind getVisibility();
    
    boolean isFinal();
    
    boolean isOpen();
    
    boolean isAbstract();
    
    boolean isSuspend();
}
