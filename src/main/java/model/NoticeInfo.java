package model;

/** The notice from the app server's data. */
public class NoticeInfo {

    private String content;
    private String tutorialUrl;

    public String getContent() {
        return content;
    }

    public String getTutorialUrl() {
        return tutorialUrl;
    }
}
