package m;

public final class BuildInfo {

    /** The version this build was made as; the server's update data is compared with it. */
    public static String versionName = "1.0";

    private BuildInfo() {
    }
}
