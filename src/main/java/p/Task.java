/*
 * A unit of work that takes no input and returns nothing.
 */
package p;

public interface Task {
    void execute();
}
