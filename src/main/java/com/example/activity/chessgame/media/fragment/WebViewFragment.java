/*
 * Hosts a web page on top of BaseAgentWebFragment. newInstance stores the URL and a force-reload
 * flag as arguments, onCreateView inflates the layout whose ll_web view serves as the web
 * container, and getUrl hands over the stored URL.
 */
package com.example.activity.chessgame.media.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.activity.chessgame.media.base.BaseAgentWebFragment;
import com.calnorio.sleeptimer.R;

import helper.WebAgent;

public class WebViewFragment extends BaseAgentWebFragment {
    /**
     * Set in onCreateView, and getContainer looks up ll_web in it, so getContainer needs
     * onCreateView to have run first.
     */
    private ViewGroup rootView;
    private String url;
    private boolean forceReload;
    private LinearLayout webContainer = null;
    private WebView webView = null;
    public static WebViewFragment newInstance(String url, boolean forceReload) {
        WebViewFragment fragment = new WebViewFragment();
        Bundle args = new Bundle();
        args.putString("param1", url);
        args.putBoolean("param2", forceReload);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected @NonNull
    ViewGroup getContainer() {
        return rootView.findViewById(R.id.ll_web);
    }

    @Override
    protected @Nullable
    String getUrl() {
        return url;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = (ViewGroup) inflater.inflate(R.layout.fragment_web_view, container, false);
        return rootView;
    }

    /**
     * Arguments are read before super.onViewCreated, so getUrl already returns the URL when the
     * base class runs. With forceReload true, the URL is also loaded through the WebAgent
     * singleton first.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        if (getArguments() != null) {
            url = getArguments().getString("param1");
            forceReload = getArguments().getBoolean("param2", false);
        }
        if (forceReload) {
            WebAgent.getInstance().load(url, forceReload);
        }
        super.onViewCreated(view, savedInstanceState);
    }
}
