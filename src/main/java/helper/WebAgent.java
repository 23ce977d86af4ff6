package helper;

import android.webkit.WebView;

import com.example.activity.chessgame.App;

/** The app's web pages: a forced load drops the cached copies first. */
public final class WebAgent {

    private static final WebAgent INSTANCE = new WebAgent();

    public static WebAgent getInstance() {
        return INSTANCE;
    }

    public void load(String url, boolean force) {
        if (force) {
            new WebView(App.getInstance()).clearCache(true);
        }
    }
}
