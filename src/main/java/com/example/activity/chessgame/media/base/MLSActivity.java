/*
 * Base activity that shows pages in fl_container on a back stack. The container is visible only
 * while the stack has entries. ToolbarManager holds the current ToolbarInfo, sets the action bar's
 * title and back arrow from it, and hands the previous info's listener to a new info that lacks
 * one. One loading dialog is kept at a time.
 */
package com.example.activity.chessgame.media.base;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.calnorio.sleeptimer.R;

import m.PageFactory;
import m.ToolbarInfo;

/**
 * Host of the app's screens: the layout's fl_container shows fragments over the main content, with the
 * action bar's title and back arrow taken from a ToolbarInfo. The back arrow (and the Back key on a page) runs
 * the info's callback, then closes the top fragment unless the callback did.
 */
public abstract class MLSActivity extends AppCompatActivity {

    protected MLSActivity activity;
    protected final String tag = getClass().getSimpleName();
    private final ToolbarManager toolbarManager = new ToolbarManager();
    /**
     * Starting info from PageFactory. Its listener is inherited by later infos that have none.
     */
    private ToolbarInfo toolbarInfo = PageFactory.create(null);
    private AlertDialog loadingDialog;

    public abstract int getLayoutId();

    public class ToolbarManager {
        public void apply(ToolbarInfo info) {
            // A new info without a listener takes over the current one's, so the back action
            // carries over from page to page.
            if (info != toolbarInfo && info.getOnActionListener() == null) {
                info.setOnActionListener(toolbarInfo.getOnActionListener());
            }
            toolbarInfo = info;
            ActionBar bar = getSupportActionBar();
            if (bar != null) {
                // A null title leaves the previous title showing.
                if (info.getTitle() != null) {
                    bar.setTitle(info.getTitle());
                }
                // The back arrow follows isLoading, which switchFragment sets to true.
                bar.setDisplayHomeAsUpEnabled(info.isLoading());
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        setContentView(getLayoutId());
        FragmentManager fragments = getSupportFragmentManager();
        // Hides fl_container once the last page has been popped.
        fragments.addOnBackStackChangedListener(() -> findViewById(R.id.fl_container)
                .setVisibility(fragments.getBackStackEntryCount() > 0 ? View.VISIBLE : View.GONE));
    }

    public ToolbarInfo resolveToolbarInfo() {
        return toolbarInfo;
    }

    public ToolbarManager getToolbarManager() {
        return toolbarManager;
    }

    /** Shows the fragment over the main content with the info's title and a back arrow. */
    public void switchFragment(ToolbarInfo info, Fragment fragment) {
        // Set before apply so the back arrow appears.
        info.setLoading(true);
        toolbarManager.apply(info);
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_container, fragment)
                .addToBackStack(null)
                .commit();
        // Runs the commit at once, so getCurrentFragment sees the new page as soon as this
        // returns.
        getSupportFragmentManager().executePendingTransactions();
    }

    public Fragment getCurrentFragment() {
        FragmentManager fragments = getSupportFragmentManager();
        // Returns null whenever the back stack is empty, even if fl_container holds a fragment.
        return fragments.getBackStackEntryCount() == 0 ? null : fragments.findFragmentById(R.id.fl_container);
    }

    public void goBack() {
        // Does nothing when the stack is empty.
        getSupportFragmentManager().popBackStackImmediate();
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            backFromPage();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /** The system Back key on a page takes the back arrow's path. */
    @Override
    public void onBackPressed() {
        if (getCurrentFragment() != null) {
            backFromPage();
        } else {
            // With no page showing, Back gets the default behaviour.
            super.onBackPressed();
        }
    }

    private void backFromPage() {
        // Depth is read before the callback so a callback that pops the page itself is noticed.
        // For example, depth 2 becomes 1 after the callback's goBack, so no second pop happens.
        int depth = getSupportFragmentManager().getBackStackEntryCount();
        if (toolbarInfo.getOnActionListener() != null) {
            toolbarInfo.getOnActionListener().onAction(android.R.id.home);
        }
        if (getSupportFragmentManager().getBackStackEntryCount() == depth) {
            goBack();
        }
    }

    /** The loading dialog. */
    public void showDialog(String message, String cancelText, DialogInterface.OnCancelListener onCancel) {
        // The previous dialog is closed first, so at most one is open.
        dismissDialog();
        loadingDialog = new AlertDialog.Builder(this)
                .setMessage(message)
                .setOnCancelListener(onCancel)
                .setNegativeButton(cancelText, (dialog, which) -> dialog.cancel())
                .show();
    }

    public void dismissDialog() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }
}
