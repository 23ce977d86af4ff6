package listener;

/** Told of a move that could not be played; nothing is required of it. */
public interface FailureListener {
    default void onFailure(String move) {
    }
}
