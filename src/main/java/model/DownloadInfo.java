package model;

/** A download page, from the app server's data. */
public class DownloadInfo {

    private String url;

    public DownloadInfo(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
