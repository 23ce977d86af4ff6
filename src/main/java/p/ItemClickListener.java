/*
 * Receives the string of an item that was clicked.
 */
package p;

public interface ItemClickListener {
    void onItemClick(String item);
}
