/*
 * Base for pages shown inside an MLSActivity. It casts the attaching context to the host type,
 * inflates getLayoutId() in onCreateView, and calls initViews once the view exists. The
 * loading-dialog methods forward to the host's single dialog: createLoadingDialog only stores the
 * text and listener, and showLoadingDialog uses them.
 */
package com.example.activity.chessgame.media.app;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.example.activity.chessgame.media.base.MLSActivity;

import core.AppThreads;

/**
 * A page of the host: inflates getLayoutId() into rootView, then initViews.
 */
public abstract class BaseFrameFrag<T extends MLSActivity> extends Fragment {

    protected T host;
    protected View rootView;
    protected final String tag = getClass().getSimpleName();
    private String loadingMessage;
    private String loadingCancelText;
    private DialogInterface.OnCancelListener loadingOnCancel;

    public abstract int getLayoutId();

    protected void initViews(@Nullable Bundle savedInstanceState) {
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The unchecked cast fails if the context is not an MLSActivity.
        host = (T) context;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Not attached to the container here, because the fragment manager adds the view.
        rootView = inflater.inflate(getLayoutId(), container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews(savedInstanceState);
    }

    /** Closes this page. */
    public void close(int code) {
        if (host != null) {
            host.goBack();
        }
    }

    public void createLoadingDialog(String message, String cancelText, DialogInterface.OnCancelListener onCancel) {
        loadingMessage = message;
        loadingCancelText = cancelText;
        loadingOnCancel = onCancel;
    }

    public void showLoadingDialog() {
        // Needs an attached host and runs on the calling thread, so call it on the main thread.
        host.showDialog(loadingMessage, loadingCancelText, loadingOnCancel);
    }

    public void dismissLoadingDialog() {
        // Posted to the main thread, so it can be called from a worker thread.
        AppThreads.mainHandler.post(host::dismissDialog);
    }
}
