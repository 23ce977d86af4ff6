/*
 * A mutable holder with no checks; its fields are package-private, so classes in package m can
 * change them without the setters.
 */
package m;

/**
 * The host's toolbar state: title, back arrow (loading) and the back arrow's callback.
 */
public class ToolbarInfo {

    public interface Callback {
        void onAction(int actionId);
    }

    String title;
    boolean loading;
    Callback callback;

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    public boolean isLoading() {
        return loading;
    }

    /**
     * Only one callback is kept; a later call replaces it, and null clears it.
     */
    public void setOnActionListener(Callback callback) {
        this.callback = callback;
    }

    public Callback getOnActionListener() {
        return callback;
    }
}
