/*
 * Base for pages that show a web address. After the fragment's view is created, it adds a
 * full-size WebView to getContainer() and loads getUrl() as resolved by UpdateManager.
 */
package com.example.activity.chessgame.media.base;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import util.UpdateManager;

/**
 * A page that loads getUrl() into a WebView in getContainer().
 */
public abstract class BaseAgentWebFragment extends Fragment {

    protected abstract @NonNull ViewGroup getContainer();

    protected abstract @Nullable String getUrl();

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A new WebView is made each time the view is created.
        WebView webView = new WebView(view.getContext());
        // A plain WebViewClient keeps followed links inside this WebView.
        webView.setWebViewClient(new WebViewClient());
        getContainer().addView(webView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        String url = getUrl();
        // A null URL leaves the WebView blank.
        if (url != null) {
            webView.loadUrl(UpdateManager.resolve(url));
        }
    }
}
