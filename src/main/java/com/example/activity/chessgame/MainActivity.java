/*
 * Runs the app's main screen: a three-tab pager, a toolbar that other flows retitle while they
 * open web pages, a first-run agreement dialog, a repeating interstitial-ad loader and handlers
 * for two bus messages. onCreate sets these up in order, and onDestroy undoes the bus
 * registrations, the ad and the timer. Message 1104 runs a chain of storage permission, then
 * overlay permission, then the floating image service, and reports the outcome through the
 * sender's callback. Message 1108 puts the toolbar into a waiting state until its action fires.
 * The adShowing flag is shared: the ad listener sets and clears it, and the timer reads it to
 * decide whether to load again.
 */
package com.example.activity.chessgame;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.provider.Settings;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.example.activity.chessgame.media.base.MLSActivity;
import com.example.activity.chessgame.media.fragment.HelpFragment;
import com.example.activity.chessgame.media.fragment.HomeFragment;
import com.example.activity.chessgame.media.fragment.MineFragment;
import com.example.activity.chessgame.media.fragment.ViewPagerAdapter;
import com.example.activity.chessgame.media.fragment.WebViewFragment;
import com.example.activity.chessgame.media.service.FloatingImageDisplayService;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.zh.pocket.ads.interstitial.InterstitialAD;
import com.zh.pocket.ads.interstitial.InterstitialADListener;
import com.zh.pocket.error.ADError;
import com.calnorio.sleeptimer.R;

import e.AdRefreshTimer;
import e.NetworkUtil;
import util.PrefUtil;
import e.SpanUtil;
import e.StoragePermission;
import util.UpdateManager;

import model.DownloadInfo;

import java.util.ArrayList;
import java.util.List;

import k.AppInitializer;
import k.MessageBus;
import k.FloatHelper;
import k.TimerFlags;

import m.PageFactory;
import m.ToolbarInfo;

import p.ResultCallback;
import p.Callback;

/**
 * Registered on the MessageBus for types 1104 and 1108 in onCreate; onMessage acts on those two
 * numbers and ignores any other type.
 */
public class MainActivity extends MLSActivity implements MessageBus.MessageListener {
    /**
     * True once an interstitial is loaded, exposed or reports success, and false again after a
     * click, close or failure; the refresh timer skips loading while it is true.
     */
    private boolean adShowing = false;
    /**
     * The one live ad instance: each load replaces it after destroying the old one, and onDestroy
     * releases and nulls it.
     */
    private InterstitialAD interstitialAd;
    /**
     * Callback of the latest 1104 message, kept so a grant in onRequestPermissionsResult can
     * continue the same request after the system dialog returns.
     */
    private ResultCallback pendingCallback;
    /**
     * Created only when the user is not VIP and ads are enabled, so it can still be null when
     * onDestroy runs.
     */
    private AdRefreshTimer countdownTimer;

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 0 is forwarded, and FloatHelper receives the full result together with
        // this activity.
        if (requestCode == 0)
            FloatHelper.handleActivityResult(requestCode, resultCode, data, this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //初始化app
        AppInitializer.init(this);

        // The flag defaults to false, so the agreement dialog appears on every launch until the
        // user agrees with the checkbox ticked; see onAgreeClicked.
        if (!PrefUtil.getBoolean("display_dialog_msg", false)) {
            showUserProtocolDialog();
        }

        // The toolbar starts on the home page with loading turned off.
        ToolbarInfo pageInfo = PageFactory.create("主页");
        pageInfo.setLoading(false);
        getToolbarManager().apply(pageInfo);

        setupViewPager();
        // Each registration is paired with an unregister call in onDestroy, so adding a message
        // type here needs a matching line there.
        MessageBus.getInstance().register(1104, this);
        MessageBus.getInstance().register(1108, this);

        //定时加载插屏广告
        if (!NetworkUtil.isVip() && TimerFlags.isAdEnabled()) {
            // Each tick loads an ad only when adShowing is false. Both periods are in milliseconds
            // and computed as longs: 300 * 1000L is 300000 ms, five minutes, and 180 * 1000L is
            // 180000 ms, three minutes.
            countdownTimer = new AdRefreshTimer(new AdRefreshTimer.Listener() {
                @Override
                public void onRefresh() {
                    if (!adShowing) {
                        loadInterstitialAd();
                    }
                }
            }, 300 * 1000L, 180 * 1000L, true);
            countdownTimer.start();
        }

        //有更新时打开下载页
        TimerFlags.fetch(false, this, new Callback() {
            @Override
            public void onComplete() {
                // A null result means there is no update, and the home page stays as it is.
                DownloadInfo updateInfo = UpdateManager.getUpdateInfo();
                if (updateInfo != null) {
                    // The listener below captures this same info object, mutates it and applies it
                    // again, which is how the toolbar returns to the home title once its action
                    // fires.
                    ToolbarInfo info = resolveToolbarInfo();
                    info.setLoading(true);
                    info.setTitle("最新下载");
                    info.setOnActionListener(new ToolbarInfo.Callback() {
                        @Override
                        public void onAction(int actionId) {
                            info.setLoading(false);
                            info.setTitle("主页");
                            getToolbarManager().apply(info);
                            dismissDialog();
                        }
                    });
                    getToolbarManager().apply(info);
                    // The toolbar is applied before the web fragment is switched in, and both
                    // receive the same info object.
                    switchFragment(info, WebViewFragment.newInstance(updateInfo.getUrl(), false));
                }
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MessageBus.getInstance().unregister(1104, this);
        MessageBus.getInstance().unregister(1108, this);
        // Destroyed and then nulled, so the field never refers to a released ad.
        if (interstitialAd != null) {
            interstitialAd.destroy();
            interstitialAd = null;
        }

        if (countdownTimer != null) {
            // Cancelling the timer stops further onRefresh calls from loading ads for a finished
            // activity.
            countdownTimer.cancel();
        }

        // Reset so no showing state is left behind.
        adShowing = false;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == 1) {
            // grantResults can be empty when the request is interrupted, so the length is checked
            // before index 0, and only the first result is read.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // This retries with the callback of the 1104 event that asked for the permission.
                checkPermissionThen(pendingCallback);
            } else {
                // A denial ends the activity after a short toast rather than leaving the 1104
                // request waiting.
                Toast.makeText(this, "获取存储权限失败，请手动开启存储权限", Toast.LENGTH_SHORT).show();
                finish();
            }
        }
        // The base class is called after this handling, for every request code.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onMessage(int type, final Object event, final ResultCallback callback) {
        if (1104 == type) {
            // Stored before anything else, so a later grant in onRequestPermissionsResult can
            // resume with this callback.
            pendingCallback = callback;
            // When checkOrRequest returns true the chain continues right here; otherwise it
            // continues only through onRequestPermissionsResult, with the same request code 1
            // passed here.
            if (StoragePermission.checkOrRequest(this, 1)) {
                checkPermissionThen(callback);
            }
        } else if (1108 == type) {
            // The toolbar shows a loading title until its action fires; the sender's callback then
            // receives true and the home title comes back. This branch never reports false.
            ToolbarInfo info = resolveToolbarInfo();
            info.setLoading(true);
            info.setTitle("Vip获取");
            info.setOnActionListener(new ToolbarInfo.Callback() {
                @Override
                public void onAction(int actionId) {
                    info.setLoading(false);
                    info.setTitle("主页");
                    callback.onResult(true);
                    getToolbarManager().apply(info);
                }
            });
            getToolbarManager().apply(info);
        }
    }

    /**
     * Builds the three tabs. setupTabView chooses the icon and label by position 0, 1 or 2, so the
     * order of fragments and titles here has to match it.
     */
    private void setupViewPager() {
        ViewPager2 viewPager = findViewById(R.id.viewPager);
        TabLayout tabLayout = findViewById(R.id.tabLayout);
        // Disable swiping
        viewPager.setUserInputEnabled(false);
        // 创建 Fragment 列表
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new HomeFragment());
        fragments.add(new HelpFragment());
        fragments.add(new MineFragment());
        // 创建标签列表
        List<String> tabTitles = new ArrayList<>();
        tabTitles.add("首页");
        tabTitles.add("帮助");
        tabTitles.add("我的");
        // 创建适配器并设置给 ViewPager
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager(), getLifecycle(), fragments, tabTitles);
        // The adapter is set before the mediator attaches, since the mediator builds its tabs from
        // the pager's adapter.
        viewPager.setAdapter(adapter);
        // 关联 TabLayout 和 ViewPager
        new TabLayoutMediator(tabLayout, viewPager, true, false, (tab, position) -> setupTabView(adapter, tab, position)).attach();
    }

    // Method to set up the tab view
    private void setupTabView(ViewPagerAdapter adapter, TabLayout.Tab tab, int position) {
        // A fresh view is inflated for every tab with no parent, using the inherited activity
        // field as context.
        View tabView = LayoutInflater.from(activity).inflate(R.layout.tab_item, null);
        ImageView iconImageView = tabView.findViewById(R.id.tv_tab_icon);
        TextView titleTextView = tabView.findViewById(R.id.tv_tab_item);
        // This plain text is covered on screen by the custom view, whose own label is set again
        // below.
        tab.setText(adapter.getPageTitle(position));
        // Positions 1 and 2 get the help and mine icons; every other position, including 0, falls
        // through to the home icon.
        if (position == 1) {
            iconImageView.setImageResource(R.drawable.ic_select_help);
            tab.setCustomView(tabView);
            titleTextView.setText("帮助");
        } else if (position == 2) {
            iconImageView.setImageResource(R.drawable.ic_select_mine);
            titleTextView.setText("我的");
            tab.setCustomView(tabView);
        } else {
            iconImageView.setImageResource(R.drawable.ic_select_home);
            titleTextView.setText("首页");
            tab.setCustomView(tabView);
        }
    }

    /**
     * Checks storage again: if granted, moves on to the overlay step, otherwise asks once more
     * with request code 1, which leads back through onRequestPermissionsResult.
     */
    private void checkPermissionThen(ResultCallback callback) {
        //验证是否许可权限
        if (StoragePermission.isGranted(this)) {
            handleOverlayPermission(callback);
        } else {
            StoragePermission.checkOrRequest(this, 1);
        }
    }

    private void handleOverlayPermission(ResultCallback callback) {
        // canDrawOverlays decides the outcome: with overlay permission the floating image service
        // is started and shown and the callback gets true; without it nothing starts and the
        // callback gets false.
        if (Settings.canDrawOverlays(this)) {
            startService(new Intent(this, FloatingImageDisplayService.class));
            FloatHelper.show(this);
            // A null callback is allowed in both branches and only skips the report.
            if (callback == null)
                return;
            callback.onResult(true);
        } else {
            if (callback == null)
                return;
            callback.onResult(false);
        }
    }

    private void loadInterstitialAd() {
        // Each call releases the previous InterstitialAD, builds a new one and stores it in the
        // field that onDestroy releases.
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        interstitialAd = new InterstitialAD(this, "YOUR_AD_PLACEMENT_ID");
        // Listener events drive adShowing: exposure, loaded and success set it, while click, close
        // and failure clear it.
        interstitialAd.setInterstitialADListener(new InterstitialADListener() {
            @Override
            public void onADClicked() {
                Log.e(tag, "onADClicked: 2");
                adShowing = false;
            }

            @Override
            public void onADClosed() {
                adShowing = false;
                Log.e(tag, "onADClosed: 3");
            }

            @Override
            public void onADExposure() {
                Log.e(tag, "onADExposure: 1");
                adShowing = true;
            }

            @Override
            public void onADLoaded() {
                // The ad is shown as soon as it finishes loading, so a timer tick that finds
                // adShowing false leads straight to a visible ad when loading works.
                interstitialAd.showAD();
                adShowing = true;
            }

            @Override
            public void onFailed(ADError error) {
                Log.e("=====", error.toString());
                adShowing = false;
            }

            @Override
            public void onSuccess() {
                Log.e(tag, "onSuccess: 4");
                adShowing = true;
            }
        });
        // load is called only after the listener is attached, so every event of this instance
        // reaches it.
        interstitialAd.load();
    }

    /**
     * Builds the non-cancelable agreement dialog from a custom layout, three clickable links that
     * open web pages, and agree and disagree buttons. Each link closes this dialog and sets a
     * toolbar action that reopens it, so the user still has to agree or disagree.
     */
    private void showUserProtocolDialog() {
        // The dialog is shown before its window content is replaced, because AlertDialog installs
        // its own layout when shown and would overwrite an earlier setContentView.
        final AlertDialog dialog = new AlertDialog.Builder(this).create();
        dialog.show();
        // Not cancelable, so back presses and outside taps do nothing; it closes only through the
        // two buttons or a link.
        dialog.setCancelable(false);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setContentView(R.layout.user_protocol);
            window.setGravity(Gravity.CENTER);
            //设置进入退出动画效果  自定义
            window.setWindowAnimations(R.style.DialogAnimFadeInFadeOut);

            TextView tvContentTop = window.findViewById(R.id.tv_content_top);
            TextView tvContentMid1 = window.findViewById(R.id.tv_content_mid1);
            TextView tvContentMid2 = window.findViewById(R.id.tv_content_mid2);
            TextView tvContentRight = window.findViewById(R.id.tv_content_right);
            TextView tvContentBottom = window.findViewById(R.id.tv_content_bottom);

            Button btnCancel = window.findViewById(R.id.tv_cancel);
            Button btnAgree = window.findViewById(R.id.tv_agree);
            CheckBox checkBox = window.findViewById(R.id.tv_check);
            SpannableStringBuilder builder = new SpannableStringBuilder();
            builder.append(getResources().getString(R.string.protocol));
            // 设置可点击
            tvContentTop.setMovementMethod(LinkMovementMethod.getInstance());
            // Every text view gets LinkMovementMethod, which the ClickableSpans below need in
            // order to receive taps.
            tvContentMid1.setMovementMethod(LinkMovementMethod.getInstance());
            tvContentMid2.setMovementMethod(LinkMovementMethod.getInstance());
            tvContentBottom.setMovementMethod(LinkMovementMethod.getInstance());
            tvContentRight.setMovementMethod(LinkMovementMethod.getInstance());
            //服务协议
            SpannableString termsSpan = SpanUtil.createClickable(
                    getResources().getColor(R.color.mediumblue),
                    " 及 《使用条款》",
                    "《使用条款》",
                    new ClickableSpan() {
                        // Opens the terms page: a waiting dialog, a loading toolbar titled for the
                        // page, then the web fragment; at the end both the waiting dialog and the
                        // agreement dialog are closed. The toolbar action restores the home title
                        // and calls showUserProtocolDialog again.
                        @Override
                        public void onClick(@NonNull View widget) {
                            // The cancel listener is empty, so cancelling only closes the waiting
                            // dialog.
                            showDialog("请稍后...", "取消弹窗", new DialogInterface.OnCancelListener() {
                                @Override
                                public void onCancel(DialogInterface dialog) {
                                    //当dialog被关闭时回调此方法
                                }
                            });
                            ToolbarInfo info = resolveToolbarInfo();
                            info.setLoading(true);
                            info.setTitle("使用条款");
                            info.setOnActionListener(new ToolbarInfo.Callback() {
                                @Override
                                public void onAction(int actionId) {
                                    dismissDialog();
                                    info.setLoading(false);
                                    info.setTitle("主页");
                                    getToolbarManager().apply(info);
                                    showUserProtocolDialog();
                                }
                            });
                            getToolbarManager().apply(info);
                            switchFragment(info, WebViewFragment.newInstance("http://203.0.113.10:8085/html/chessPrivacy.html", false));
                            // The waiting dialog is dismissed right after the fragment switch,
                            // before the agreement dialog.
                            dismissDialog();
                            dialog.dismiss();
                        }

                        @Override
                        public void updateDrawState(@NonNull TextPaint ds) {
                            // super runs first, so the fixed link colour and the removed underline
                            // set next take precedence over its defaults.
                            super.updateDrawState(ds);
                            ds.setColor(Color.parseColor("#2E6BE5"));
                            ds.setUnderlineText(false);
                        }
                    }
            );
            //隐私政策
            SpannableString privacySpan = SpanUtil.createClickable(
                    getResources().getColor(R.color.mediumblue),
                    " 和 《隐私政策》",
                    "《隐私政策》",
                    new ClickableSpan() {
                        @Override
                        public void onClick(@NonNull View widget) {
                            showDialog("请稍后...", "取消弹窗", new DialogInterface.OnCancelListener() {
                                @Override
                                public void onCancel(DialogInterface dialog) {
                                    //当dialog被关闭时回调此方法
                                }
                            });
                            ToolbarInfo info = resolveToolbarInfo();
                            info.setLoading(true);
                            info.setTitle("隐私政策");
                            info.setOnActionListener(new ToolbarInfo.Callback() {
                                @Override
                                public void onAction(int actionId) {
                                    dismissDialog();
                                    info.setLoading(false);
                                    info.setTitle("主页");
                                    getToolbarManager().apply(info);
                                    showUserProtocolDialog();
                                }
                            });
                            getToolbarManager().apply(info);
                            switchFragment(info, WebViewFragment.newInstance("http://203.0.113.10:8085/html/policy.html", false));
                            dismissDialog();
                            dialog.dismiss();
                        }

                        @Override
                        public void updateDrawState(@NonNull TextPaint ds) {
                            // Same styling as the terms link: super first, then the fixed colour
                            // and no underline.
                            super.updateDrawState(ds);
                            ds.setColor(Color.parseColor("#2E6BE5"));
                            ds.setUnderlineText(false);
                        }
                    }
            );
            //软件使用协议
            SpannableString agreementSpan = SpanUtil.createClickable(
                    getResources().getColor(R.color.mediumblue),
                    "《用户协议》",
                    "《用户协议》",
                    new ClickableSpan() {
                        @Override
                        public void onClick(@NonNull View widget) {
                            showDialog("请稍后...", "取消弹窗", new DialogInterface.OnCancelListener() {
                                @Override
                                public void onCancel(DialogInterface dialog) {
                                    //当dialog被关闭时回调此方法
                                }
                            });
                            ToolbarInfo info = resolveToolbarInfo();
                            info.setLoading(true);
                            info.setTitle("用户协议");
                            info.setOnActionListener(new ToolbarInfo.Callback() {
                                @Override
                                public void onAction(int actionId) {
                                    dismissDialog();
                                    info.setLoading(false);
                                    info.setTitle("主页");
                                    getToolbarManager().apply(info);
                                    showUserProtocolDialog();
                                }
                            });
                            getToolbarManager().apply(info);
                            switchFragment(info, WebViewFragment.newInstance("http://203.0.113.10:8085/html/chessAgreement.html", false));
                            dismissDialog();
                            dialog.dismiss();
                        }

                        @Override
                        public void updateDrawState(@NonNull TextPaint ds) {
                            super.updateDrawState(ds);
                            ds.setColor(Color.parseColor("#2E6BE5"));
                            ds.setUnderlineText(false);
                        }
                    }
            );

            String appName = getResources().getString(R.string.app_name);
            // The text holds four %s placeholders, all filled with the app name below; giving
            // String.format fewer arguments than placeholders would make it throw.
            String desc = "\t\t\"%s\"软件及平台仅提供信息整理服务，所有用户均应保证其使用\"%s\"软件及平台服务不侵犯他人合法权利，不违反法律法规的规定。因不当使用、违法违规使用所引发的任何纠纷或责任均与\"%s\"开发者及平台无关。使用\"%s\"软件需同意此软件方的\n";

            tvContentTop.setText(String.format(desc, appName, appName, appName, appName), TextView.BufferType.SPANNABLE);
            // The agreement, privacy and terms spans each go into their own view, with the terms
            // link in tvContentRight.
            tvContentMid1.setText(agreementSpan, TextView.BufferType.SPANNABLE);
            tvContentMid2.setText(privacySpan, TextView.BufferType.SPANNABLE);
            tvContentRight.setText(termsSpan, TextView.BufferType.SPANNABLE);
            String desc2 = "\n\t\t请您务必仔细阅读，无异议后予以签署（或确认）本协议经您签署（或确认）后即产生合同法律效力。";
            tvContentBottom.setText(desc2, TextView.BufferType.SPANNABLE);

            // Both buttons pass this dialog to their handlers, which close it themselves.
            btnCancel.setOnClickListener(view -> {
                onDisagreeClicked(dialog, view);
            });
            btnAgree.setOnClickListener(view -> {
                onAgreeClicked(checkBox, dialog, view);
            });
        }
    }

    /**
     * Agreeing closes the dialog in every case, but only a ticked checkbox saves the flag, so
     * agreeing without the tick shows the dialog again on the next onCreate.
     */
    private static void onAgreeClicked(CheckBox checkBox, AlertDialog dialog, View view) {
        if (checkBox.isChecked())
            PrefUtil.putBoolean("display_dialog_msg", true);
        dialog.cancel();

    }

    /**
     * Disagreeing closes the dialog and then finishes the activity.
     */
    private void onDisagreeClicked(AlertDialog dialog, View view) {
        dialog.cancel();
        finish();
    }

}
