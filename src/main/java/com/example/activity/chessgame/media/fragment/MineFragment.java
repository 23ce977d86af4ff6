/*
 * Builds the profile page: it shows a membership expiry kept in encrypted preferences, a scrolling
 * notice from UpdateManager, and entries for getting an activation code, watching a reward video,
 * mailing feedback, opening the about and tutorial pages, and quitting. initViews wires every
 * listener and draws the expiry once, while onResume redraws the name line from the same
 * preferences each time the page comes back. Every expiry is a millisecond timestamp compared
 * against the later of the device clock and the decrypted "system_date" value. The reward flow
 * loads a video and, on reward, extends the expiry by one hour and counts claims. The ad entry
 * refuses to load once that stored count reaches 2.
 */
package com.example.activity.chessgame.media.fragment;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Process;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.example.activity.chessgame.media.app.BaseFrameFrag;
import com.example.activity.chessgame.media.base.MLSActivity;
import com.example.activity.chessgame.media.service.FloatingImageDisplayService;
import com.example.activity.chessgame.media.service.MediaProjectionService;
import com.example.activity.chessgame.media.service.MyAccessibilityService;
import com.example.activity.chessgame.media.service.SudokuXService;
import com.example.activity.chessgame.media.view.MarqueeTextView;
import com.zh.pocket.ads.reward_video.RewardVideoAD;
import com.zh.pocket.ads.reward_video.RewardVideoADListener;
import com.zh.pocket.error.ADError;
import com.calnorio.sleeptimer.R;

import util.CryptoUtil;
import util.ServiceUtil;
import k.ToastUtil;
import util.UpdateManager;
import util.PrefUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import k.TimerFlags;
import com.galtedex.utils.NetworkUtils;
import core.AppThreads;

import m.PageFactory;
import m.ToolbarInfo;

import model.NoticeInfo;

public class MineFragment extends BaseFrameFrag<MLSActivity> {
    private String param1Value;
    private String param2Value;
    /**
     * Tapping it opens the activation-code page. onResume rewrites its text with either the expiry
     * date or the unlock prompt.
     */
    private TextView userNameView;
    /**
     * Filled by showVipExpiry with "到期于" plus a date and minute in red when the expiry is still
     * ahead, and cleared otherwise.
     */
    private TextView vipHourView;
    private MarqueeTextView descriptionView;
    // 激励视频对象
    private RewardVideoAD rewardVideoAD;

    @Override
    protected void initViews(@Nullable Bundle savedInstanceState) {
        // The stored expiry is decrypted here and passed to showVipExpiry, which leaves the hour
        // view untouched when the decrypted text is empty.
        descriptionView = rootView.findViewById(R.id.mtv_des);
        vipHourView = rootView.findViewById(R.id.tv_vip_hour);
        //设置会员时间
        String t1 = CryptoUtil.decrypt("YOUR_SECRET_KEY_", PrefUtil.getString("time_msg_local", ""));
        showVipExpiry(t1);
        // The notice is read once here, and the click listener captures this same object, so a
        // notice that arrives later only shows after the views are rebuilt.
        NoticeInfo notice = UpdateManager.getNotice();
        if (notice != null) {
            descriptionView.setText(notice.getContent());
        }
        descriptionView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no notice, the tap does nothing.
                if (notice != null)
                    showAgreementDialog(notice.getContent());
            }
        });
        ImageView blurView = rootView.findViewById(R.id.iv_blur);
        View userIcon = rootView.findViewById(R.id.user_icon);
        startPulseAnimation(userIcon);
        userNameView = rootView.findViewById(R.id.user_name);
        userNameView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens VipShowFragment under a toolbar info created with the title "获取激活码" and
                // marked as loading before the switch.
                ToolbarInfo pageItem = PageFactory.create("获取激活码");
                pageItem.setLoading(true);
                host.switchFragment(pageItem, new VipShowFragment());
            }
        });
        rootView.findViewById(R.id.ll_watch_ad).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //加载激励视频
                if (NetworkUtils.isNetworkAvailable(host)) {
                    // The claim counter is stored encrypted. When it is absent, the default is an
                    // encrypted "0", so a first click decrypts to 0 and passes. A count of 2 or
                    // more only shows the limit toast.
                    String st = PrefUtil.getString("time_local_times", CryptoUtil.encrypt("YOUR_SECRET_KEY_", "0"));
                    int l = Integer.parseInt(CryptoUtil.decrypt("YOUR_SECRET_KEY_", st));
                    if (l >= 2) {
                        ToastUtil.show("今天获取次数已达上限，请明天再来");
                    } else {
                        loadRewardVideo();
                    }
                }
            }
        });
        // The entry is hidden when TimerFlags.isAdEnabled() is false, but its listener is still
        // set above.
        rootView.findViewById(R.id.ll_watch_ad).setVisibility(TimerFlags.isAdEnabled() ? View.VISIBLE : View.GONE);
        rootView.findViewById(R.id.ll_call).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // ACTION_SENDTO with a mailto URI limits the chooser to email apps, with subject
                // and body prefilled.
                Intent intent = new Intent(Intent.ACTION_SENDTO);
                intent.setData(Uri.parse("mailto:feedback@mail.example"));
                intent.putExtra(Intent.EXTRA_SUBJECT, "致《" + getResources().getString(R.string.app_name) + "》作者");
                intent.putExtra(Intent.EXTRA_TEXT, "请写下您的建议或者遇到的问题...");
                startActivity(Intent.createChooser(intent, "选择 Email 客户端"));
            }
        });
        rootView.findViewById(R.id.ll_regular_run).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The current toolbar info is reused and retitled "关于". Its action listener puts
                // back "主页", clears loading, reapplies the toolbar and goes back, so the toolbar
                // action returns to the home state.
                ToolbarInfo page = host.resolveToolbarInfo();
                page.setLoading(true);
                page.setTitle("关于");
                page.setOnActionListener(new ToolbarInfo.Callback() {
                    @Override
                    public void onAction(int actionId) {
                        page.setLoading(false);
                        page.setTitle("主页");
                        host.getToolbarManager().apply(page);
                        host.goBack();
                    }
                });
                host.getToolbarManager().apply(page);
                host.switchFragment(page, new AboutFragment());
            }
        });
        rootView.findViewById(R.id.ll_exit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The four services are stopped first, and only then is the process ended.
                ServiceUtil.stopServices(FloatingImageDisplayService.class, MediaProjectionService.class, MyAccessibilityService.class, SudokuXService.class);
                System.exit(1);
                Process.killProcess(Process.myPid());
            }
        });
        rootView.findViewById(R.id.ll_teach).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The notice is fetched again at click time instead of reusing the one from
                // initViews. With no notice nothing happens. A notice without a tutorial URL only
                // triggers the reopen-the-app toast.
                NoticeInfo latestNotice = UpdateManager.getNotice();
                if (latestNotice != null) {
                    if (!TextUtils.isEmpty(latestNotice.getTutorialUrl())) {
                        ToolbarInfo page = host.resolveToolbarInfo();
                        page.setLoading(true);
                        page.setTitle("教程");
                        page.setOnActionListener(new ToolbarInfo.Callback() {
                            @Override
                            public void onAction(int actionId) {
                                page.setLoading(false);
                                page.setTitle("主页");
                                host.getToolbarManager().apply(page);
                                host.goBack();
                            }
                        });
                        host.getToolbarManager().apply(page);
                        // forceReload is false, so WebViewFragment does not call WebAgent itself
                        // and leaves loading to its base class.
                        host.switchFragment(page, WebViewFragment.newInstance(latestNotice.getTutorialUrl(), false));
                    } else {
                        ToastUtil.show("请重新打开App");
                    }
                }
            }
        });
        blurView.setImageResource(R.drawable.head_bg);
    }

    /**
     * Takes a decrypted expiry in milliseconds. It shows the expiry as "yyyy-MM-dd HH:mm" in red
     * only if it is later than a reference time, which is the larger of the device clock and the
     * decrypted "system_date" (treated as 0 when empty). Otherwise it clears the text. Example:
     * expiry 1,700,003,600,000, clock 1,700,000,000,000 and empty system_date give a reference of
     * 1,700,000,000,000, so the date is shown. A system_date ahead of the clock keeps an expired
     * value hidden even if the clock is set back.
     */
    private void showVipExpiry(String time_m) {
        if (!TextUtils.isEmpty(time_m)) {
            String vipT = CryptoUtil.decrypt("YOUR_SECRET_KEY_", PrefUtil.getString("system_date", ""));
            String stampNowS2 = !TextUtils.isEmpty(vipT) ? vipT : "0";
            long stampNow2 = Long.parseLong(stampNowS2);
            long stampNow = System.currentTimeMillis();
            long vipT2 = Math.max(stampNow, stampNow2);
            if (Long.parseLong(time_m) > vipT2) {
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
                String formattedDate = sdf.format(new Date(Long.parseLong(time_m)));
                vipHourView.setText("到期于 " + formattedDate);
                vipHourView.setTextColor(Color.RED);
            } else {
                vipHourView.setText("");
            }
        }
    }

    /**
     * Shows the notice text in a dialog that cannot be cancelled, so only the agree button closes
     * it. Window setup runs after show(), once the dialog's window exists.
     */
    private void showAgreementDialog(String content) {
        final AlertDialog dialog = new AlertDialog.Builder(host).create();
        dialog.show();
        dialog.setCancelable(false);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setContentView(R.layout.user_text);
            window.setGravity(Gravity.CENTER);
            window.setWindowAnimations(R.style.DialogAnimFadeInFadeOut);
            window.setBackgroundDrawable(host.getResources().getDrawable(R.drawable.shape_dialog, null));
            TextView textView = window.findViewById(R.id.tv_content_top);
            Button agreeButton = window.findViewById(R.id.tv_agree);
            // LinkMovementMethod together with SPANNABLE text lets links inside the notice respond
            // to taps.
            textView.setMovementMethod(LinkMovementMethod.getInstance());//开始响应点击事件
            textView.setText(content, TextView.BufferType.SPANNABLE);
            agreeButton.setOnClickListener(view -> dismissDialog(dialog, view));
        }
    }

    /**
     * Closes the dialog through cancel().
     */
    private static void dismissDialog(final AlertDialog dialog, final View view) {
        dialog.cancel();
    }

    /**
     * Six animators run together on the icon for 2000 ms each. One trio scales from 1.0 to 1.15
     * and fades to 0.5 alpha, and the other trio runs the opposite way. All of them repeat
     * endlessly in REVERSE mode.
     */
    private void startPulseAnimation(View userIcon) {
        // 创建缩放动画
        ObjectAnimator scaleX1 = ObjectAnimator.ofFloat(userIcon, "scaleX", 1.0f, 1.15f);
        ObjectAnimator scaleY1 = ObjectAnimator.ofFloat(userIcon, "scaleY", 1.0f, 1.15f);
        ObjectAnimator alpha1 = ObjectAnimator.ofFloat(userIcon, "alpha", 1.0f, 0.5f);
        setRepeatAnimation(scaleX1);
        setRepeatAnimation(scaleY1);
        setRepeatAnimation(alpha1);
        // 创建缩放动画
        ObjectAnimator scaleX2 = ObjectAnimator.ofFloat(userIcon, "scaleX", 1.15f, 1.0f);
        ObjectAnimator scaleY2 = ObjectAnimator.ofFloat(userIcon, "scaleY", 1.15f, 1.0f);
        ObjectAnimator alpha2 = ObjectAnimator.ofFloat(userIcon, "alpha", 0.5f, 1.0f);
        setRepeatAnimation(scaleX2);
        setRepeatAnimation(scaleY2);
        setRepeatAnimation(alpha2);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(
                scaleX1,
                scaleY1,
                alpha1, scaleX2,
                scaleY2, alpha2
        );
        animatorSet.setDuration(2000);
        animatorSet.start();
    }

    /**
     * REVERSE mode with INFINITE repeats makes each animator swing back and forth between its
     * start and end values indefinitely.
     */
    private void setRepeatAnimation(ObjectAnimator animator) {
        animator.setRepeatMode(ValueAnimator.REVERSE);
        animator.setRepeatCount(ObjectAnimator.INFINITE);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mine;
    }

    /**
     * Copies the optional "param1"/"param2" string arguments when the fragment has arguments.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            param1Value = getArguments().getString("param1");
            param2Value = getArguments().getString("param2");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The null checks cover onResume running before initViews has assigned these views.
        if (descriptionView != null) {
            descriptionView.setFocusable(true);
            descriptionView.requestFocus();
            descriptionView.setFocusableInTouchMode(true);
        }
        if (userNameView != null) {
            // Uses the same reference-time rule as showVipExpiry, but shows only the date. It also
            // requires both the raw stored value and its decrypted text to be non-empty. Otherwise
            // the unlock prompt "激活码解锁专业版" appears.
            String t1 = PrefUtil.getString("time_msg_local", "");
            String t2 = PrefUtil.getString("system_date", "");
            String vipT = CryptoUtil.decrypt("YOUR_SECRET_KEY_", t1);
            String stampNowS1 = CryptoUtil.decrypt("YOUR_SECRET_KEY_", t2);
            String stampNowS2 = !TextUtils.isEmpty(stampNowS1) ? stampNowS1 : "0";
            // 转为时间戳（以毫秒为单位）
            long timestampInMillis = System.currentTimeMillis();
            long stampNow2 = Long.parseLong(stampNowS2);
            long currentTimeMillis = Math.max(timestampInMillis, stampNow2);
            // 显示会员到期时间
            if (!TextUtils.isEmpty(t1) && !TextUtils.isEmpty(vipT) && Long.parseLong(vipT) > currentTimeMillis) {
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                String formattedDate = sdf.format(new Date(Long.parseLong(vipT)));
                userNameView.setText("到期于 " + formattedDate);
            } else {
                userNameView.setText("激活码解锁专业版");
            }
        }
    }

    // 加载并展示激励视频
    private void loadRewardVideo() {
        // The listener shows the ad as soon as loading finishes. The other callbacks only log,
        // apart from onReward.
        rewardVideoAD = new RewardVideoAD(host, "YOUR_REWARD_VIDEO_ID");
        rewardVideoAD.setRewardVideoADListener(new RewardVideoADListener() {
            @Override
            public void onADLoaded() {
                rewardVideoAD.showAD();
            }

            @Override
            public void onADShow() {
                Log.e(tag, "onADShow: 2");
            }

            @Override
            public void onADExposure() {
                Log.e(tag, "onADExposure: 3");
            }

            @Override
            public void onReward() {
                //额外增加1小时，已过期时从当前时间起算
                String t1 = PrefUtil.getString("time_msg_local", "");
                long stampNow = System.currentTimeMillis();
                long stampNow2 = !TextUtils.isEmpty(t1)
                        ? Math.max(stampNow, Long.parseLong(CryptoUtil.decrypt("YOUR_SECRET_KEY_", t1)))
                        : stampNow;
                final String newExpiry = String.valueOf(stampNow2 + 3600000L);
                // Each write depends on the previous one. The counter is bumped only if the expiry
                // was saved, and update_date is written only if the counter was saved. At the
                // second claim, update_date becomes now plus 86,400,000 ms, one day.
                if (PrefUtil.putString("time_msg_local", CryptoUtil.encrypt("YOUR_SECRET_KEY_", newExpiry))) {
                    //记录每日领取次数
                    String st = PrefUtil.getString("time_local_times", CryptoUtil.encrypt("YOUR_SECRET_KEY_", "0"));
                    int l = Integer.parseInt(CryptoUtil.decrypt("YOUR_SECRET_KEY_", st));
                    l++;
                    if (PrefUtil.putString("time_local_times", CryptoUtil.encrypt("YOUR_SECRET_KEY_", String.valueOf(l)))) {
                        if (l >= 2) {
                            //记录1天后的时间戳
                            String a2 = String.valueOf(System.currentTimeMillis() + 86400000L);
                            PrefUtil.putString("update_date", CryptoUtil.encrypt("YOUR_SECRET_KEY_", a2));
                        }
                    }
                }
                Log.e(tag, "onReward: 4");
                //到期时间更新
                AppThreads.mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        showVipExpiry(newExpiry);
                    }
                });
            }

            @Override
            public void onADClicked() {
                Log.e(tag, "onADClicked: 5");
            }

            @Override
            public void onVideoComplete() {
                Log.e(tag, "onVideoComplete: 6");
            }

            @Override
            public void onADClosed() {
                Log.e(tag, "onADClosed: 7");

            }

            @Override
            public void onSuccess() {
                Log.e(tag, "onSuccess: 8");
            }

            @Override
            public void onVideoCached() {
                Log.e(tag, "onVideoCached: 1");
            }

            @Override
            public void onSkippedVideo() {
                Log.e(tag, "onSkippedVideo: 10");
            }

            @Override
            public void onFailed(ADError adError) {
                Log.e(tag, "onFailed: " + adError.toString());
            }
        });
        // Starts loading, and the listener above drives everything that follows.
        rewardVideoAD.loadAD();
    }
}
