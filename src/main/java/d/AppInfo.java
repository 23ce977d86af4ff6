package d;

import java.util.List;

import model.NoticeInfo;

/** The app server's data: latest version, its download page, the AI servers, the ad switch and the notice. */
public class AppInfo {

    private String versionName;
    private String downloadUrl;
    private List<String> items;
    private boolean adEnabled;
    private NoticeInfo notice;

    public String getVersionName() {
        return versionName;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public List<String> getItems() {
        return items;
    }

    public boolean isAdEnabled() {
        return adEnabled;
    }

    public NoticeInfo getNotice() {
        return notice;
    }
}
