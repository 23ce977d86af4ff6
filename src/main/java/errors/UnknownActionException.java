package errors;

/**
 * Thrown for an intent action that has no branch.
 */
public class UnknownActionException extends RuntimeException {
}
