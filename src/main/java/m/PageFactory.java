/*
 * Makes a ToolbarInfo with only its title set; other fields keep their defaults.
 */
package m;

public final class PageFactory {

    private PageFactory() {
    }

    public static ToolbarInfo create(String title) {
        ToolbarInfo info = new ToolbarInfo();
        info.setTitle(title);
        return info;
    }
}
