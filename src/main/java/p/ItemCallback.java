/*
 * Receives one selected item as a string, with no result.
 */
package p;

public interface ItemCallback {
    void onSelected(String item);
}
