/*
 * Builds the about screen: it shows the formatted version name and wires five text links. The
 * three document links and the download link each reconfigure the host's ToolbarInfo, apply it,
 * and then swap a WebViewFragment into the host. The update link only asks TimerFlags for
 * permission and, once granted, replays the download link's click. Every toolbar page gets an
 * action callback that sets its title and loading state from whether an AboutFragment is the
 * current fragment, so the same ToolbarInfo object is edited and reapplied on each action.
 */
package com.example.activity.chessgame.media.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.example.activity.chessgame.media.app.BaseFrameFrag;
import com.example.activity.chessgame.media.base.MLSActivity;
import com.calnorio.sleeptimer.R;

import d.AppInfo;

import util.UpdateManager;
import e.VersionUtil;

import k.TimerFlags;

import m.BuildInfo;
import m.ToolbarInfo;

import p.GrantCallback;

public class AboutFragment extends BaseFrameFrag<MLSActivity> {

    private String param1Value;
    private String param2Value;

    @Override
    protected void initViews(@Nullable Bundle savedInstanceState) {
        // Read once when the views are built and captured by the download listener, so a null here
        // makes the download link do nothing for the life of these views.
        AppInfo latestInfo = UpdateManager.getLatestInfo();
        TextView version = rootView.findViewById(R.id.tv_version);
        // The raw BuildInfo.versionName passes through VersionUtil before it is shown after the
        // label prefix.
        String versionName = VersionUtil.getVersionName(BuildInfo.versionName);
        version.setText("版本号：" + versionName);

        TextView download = rootView.findViewById(R.id.tv_download);
        TextView update = rootView.findViewById(R.id.tv_check_update);
        TextView agreement = rootView.findViewById(R.id.tv_agreement);
        TextView policy = rootView.findViewById(R.id.tv_policy);
        TextView privacy = rootView.findViewById(R.id.tv_privacy);

        agreement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each link takes the host's ToolbarInfo, marks it loading and titles it with the
                // document name before the page is shown.
                ToolbarInfo page = host.resolveToolbarInfo();
                page.setLoading(true);
                page.setTitle("用户协议");
                // When the toolbar action fires, the callback checks which fragment the host
                // shows. On an AboutFragment the title becomes the home label with loading off;
                // otherwise it becomes the about label with loading on. The edited object is then
                // reapplied so the toolbar reflects it.
                page.setOnActionListener(new ToolbarInfo.Callback() {
                    @Override
                    public void onAction(int actionId) {
                        boolean onAbout = host.getCurrentFragment() instanceof AboutFragment;
                        String title = onAbout ? "主页" : "关于";
                        page.setLoading(!onAbout);
                        page.setTitle(title);
                        host.getToolbarManager().apply(page);
                    }
                });
                // Applying before switchFragment puts the new title in place as the web page
                // opens; the same ToolbarInfo is also handed to switchFragment.
                host.getToolbarManager().apply(page);
                host.switchFragment(page, WebViewFragment.newInstance("http://203.0.113.10:8085/html/chessAgreement.html", false));
            }
        });
        // Same toolbar and page-switch flow as the agreement link, with its own title and document
        // page.
        policy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToolbarInfo page = host.resolveToolbarInfo();
                page.setLoading(true);
                page.setTitle("隐私政策");
                page.setOnActionListener(new ToolbarInfo.Callback() {
                    @Override
                    public void onAction(int actionId) {
                        boolean onAbout = host.getCurrentFragment() instanceof AboutFragment;
                        String title = onAbout ? "主页" : "关于";
                        page.setLoading(!onAbout);
                        page.setTitle(title);
                        host.getToolbarManager().apply(page);
                    }
                });
                host.getToolbarManager().apply(page);
                host.switchFragment(page, WebViewFragment.newInstance("http://203.0.113.10:8085/html/policy.html", false));
            }
        });
        // Same flow again, with its own title and page.
        privacy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToolbarInfo page = host.resolveToolbarInfo();
                page.setLoading(true);
                page.setTitle("使用条款");
                page.setOnActionListener(new ToolbarInfo.Callback() {
                    @Override
                    public void onAction(int actionId) {
                        boolean onAbout = host.getCurrentFragment() instanceof AboutFragment;
                        String title = onAbout ? "主页" : "关于";
                        page.setLoading(!onAbout);
                        page.setTitle(title);
                        host.getToolbarManager().apply(page);
                    }
                });
                host.getToolbarManager().apply(page);
                host.switchFragment(page, WebViewFragment.newInstance("http://203.0.113.10:8085/html/chessPrivacy.html", false));
            }
        });

        update.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The update link does no work of its own: when TimerFlags reports the permission
                // granted, it fires the download link's click, so both paths share the same null
                // check and page switch.
                TimerFlags.checkPermission(true, host, new GrantCallback() {
                    @Override
                    public void onGranted() {
                        download.performClick();
                    }
                });
            }
        });

        download.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without update info the click is ignored silently.
                if (latestInfo != null) {
                    ToolbarInfo page = host.resolveToolbarInfo();
                    page.setLoading(true);
                    page.setTitle("最新下载");
                    page.setOnActionListener(new ToolbarInfo.Callback() {
                        @Override
                        public void onAction(int actionId) {
                            boolean onAbout = host.getCurrentFragment() instanceof AboutFragment;
                            String title = onAbout ? "主页" : "关于";
                            page.setLoading(!onAbout);
                            page.setTitle(title);
                            host.getToolbarManager().apply(page);
                        }
                    });
                    host.getToolbarManager().apply(page);
                    host.switchFragment(page, WebViewFragment.newInstance(latestInfo.getDownloadUrl(), false));
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_about;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are read only when the fragment was created with a bundle; either key may
        // yield null.
        if (getArguments() != null) {
            param1Value = getArguments().getString("param1");
            param2Value = getArguments().getString("param2");
        }
    }
}
