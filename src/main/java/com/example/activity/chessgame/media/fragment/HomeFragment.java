/*
 * Drives the home screen that picks the chess AI settings and starts or stops its services.
 * initViews wires three selection rows to one shared popup list, stores each choice in PrefUtil,
 * and loads the stored values back into the labels; two of the settings are encrypted with
 * CryptoUtil. The start button toggles a static running flag: it waits on MessageBus request 1104
 * before starting, and stops two services when turning off. MessageBus event 1128 can press the
 * same button; it is registered in initViews and unregistered in onDestroy, which also releases
 * the native ad.
 */
package com.example.activity.chessgame.media.fragment;

import Info.MyDialogAdapt;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.activity.chessgame.media.app.BaseFrameFrag;
import com.example.activity.chessgame.media.base.MLSActivity;
import com.example.activity.chessgame.media.service.FloatingImageDisplayService;
import com.example.activity.chessgame.media.service.MediaProjectionService;
import com.galtedex.utils.NetworkUtils;
import com.zh.pocket.ads.nativ.NativeAD;
import com.zh.pocket.ads.nativ.NativeADListener;
import com.zh.pocket.error.ADError;
import com.calnorio.sleeptimer.R;

import d.AppInfo;

import util.CryptoUtil;
import e.NetworkUtil;
import util.PrefUtil;
import util.UpdateManager;

import k.MessageBus;
import util.ServiceUtil;
import k.ServiceSwitch;
import k.TimerFlags;
import k.ToastUtil;

import p.ResultCallback;
import p.ItemCallback;

import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends BaseFrameFrag<MLSActivity> implements MessageBus.MessageListener {

    /**
     * Static, so the running state is shared by every HomeFragment instance and outlives a
     * recreated fragment within the process; the start button and onMessage both read and flip it.
     */
    private static boolean serverRunning;
    private TextView startServersButton;
    private TextView levelView;
    private String param1Value;
    private String param2Value;

    /**
     * Holds only the latest popup. Selection callbacks dismiss it through this field, so showPopup
     * must have run before any item can be chosen.
     */
    private PopupWindow popupWindow = null;

    private void showPopup(View parent, RecyclerView.Adapter adapter) {
        // A popup still open from an earlier row is closed first, so only one list is shown at a
        // time.
        if (popupWindow != null) {
            popupWindow.dismiss();
            popupWindow = null;
        }
        popupWindow = new PopupWindow();
        View content = LayoutInflater.from(host).inflate(R.layout.pop_layout, null);
        RecyclerView list = content.findViewById(R.id.rv_chess);
        list.setLayoutManager(new LinearLayoutManager(host));
        list.setAdapter(adapter);
        popupWindow.setContentView(content);
        popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // The horizontal offset uses integer division before the multiply: a 402-pixel row gives
        // 402/4 = 100, times 3 = 300, minus 20 = 280 pixels right, and the popup sits 30 pixels
        // up.
        popupWindow.showAsDropDown(parent
                , parent.getWidth() / 4 * 3 - 20
                , -30
                , Gravity.CENTER);
    }

    @Override
    protected void initViews(@Nullable Bundle savedInstanceState) {

        startServersButton = rootView.findViewById(R.id.tv_start_servers);

        ScrollView scrollView = rootView.findViewById(R.id.sv_home);
        final LinearLayout adContainer = rootView.findViewById(R.id.ll_home_ad);
        // The ad is requested only when NetworkUtil.isWifi() is false and TimerFlags.isAdEnabled()
        // is true; otherwise the container keeps its layout visibility.
        if (!NetworkUtil.isWifi() && TimerFlags.isAdEnabled()) {
            loadNativeAd(adContainer, scrollView);
        }

        // Registration lets event 1128 reach onMessage; onDestroy undoes it.
        MessageBus.getInstance().register(1128, this);
        AppInfo latestInfo = UpdateManager.getLatestInfo();
        rootView.findViewById(R.id.ll_ai_server).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<String> items = new ArrayList<>();
                // With no update info the row opens nothing. Otherwise the list items come from
                // the AppInfo that was read during view setup.
                if (latestInfo != null) {
                    items.addAll(latestInfo.getItems());
                    MyDialogAdapt adapter = new MyDialogAdapt(items, new ItemCallback() {
                        @Override
                        public void onSelected(String item) {
                            popupWindow.dismiss();
                            // Only one item name is accepted, and it is saved in plain text,
                            // unlike the other two settings. Every other choice shows a toast and
                            // leaves the label unchanged.
                            if (item.equals("JJ象棋")) {
                                serverMsgView.setText(item);
                                PrefUtil.putString("chess_ai_msg_name", item);
                            } else {
                                ToastUtil.show("敬请期待");
                            }
                        }
                    });
                    showPopup(v, adapter);
                }

            }
        });

        rootView.findViewById(R.id.ll_action_mode).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastUtil.show("敬请期待");
            }
        });

        rootView.findViewById(R.id.ll_think_time).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<String> items = new ArrayList<>();
                items.add("2秒");
                items.add("3秒");
                items.add("4秒");
                items.add("5秒");
                items.add("6秒");
                items.add("7秒");
                items.add("8秒");
                MyDialogAdapt adapter = new MyDialogAdapt(items, new ItemCallback() {
                    @Override
                    public void onSelected(String item) {
                        popupWindow.dismiss();
                        String time;
                        // The menu shows the think time in seconds but stores that value minus
                        // two. Picking 7 stores "5", which the loader turns back into 5 + 2 = 7.
                        // Choices of 2 to 6 seconds need NetworkUtil.isVip(); when it is false the
                        // method returns before saving or relabeling, so the old setting stays.
                        switch (item) {
                            case "2秒":
                                if (!NetworkUtil.isVip()) {
                                    return;
                                }
                                time = "0";
                                break;
                            case "3秒":
                                if (!NetworkUtil.isVip()) {
                                    return;
                                }
                                time = "1";
                                break;
                            case "4秒":
                                if (!NetworkUtil.isVip()) {
                                    return;
                                }
                                time = "2";
                                break;
                            case "5秒":
                                if (!NetworkUtil.isVip()) {
                                    return;
                                }
                                time = "3";
                                break;
                            case "6秒":
                                if (!NetworkUtil.isVip()) {
                                    return;
                                }
                                time = "4";
                                break;
                            case "7秒":
                                time = "5";
                                break;
                            case "8秒":
                                time = "6";
                                break;
                            default:

                                return;
                        }
                        // Encrypted with the same fixed key that initViews uses for reading; the
                        // two must stay identical for the stored value to read back as written.
                        PrefUtil.putString("chess_ai_think_time", CryptoUtil.encrypt("241118HelloLocal", time));
                        thinkingMsgView.setText(item);
                    }
                });
                showPopup(v, adapter);
            }
        });

        rootView.findViewById(R.id.ll_ai_leave).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<String> items = new ArrayList<>();
                items.add("初级");
                items.add("中级");
                items.add("高级");
                MyDialogAdapt adapter = new MyDialogAdapt(items, new ItemCallback() {
                    @Override
                    public void onSelected(String item) {
                        popupWindow.dismiss();
                        String time;
                        // Levels map to stored values 4, 10 and 15. The middle and high levels
                        // need NetworkUtil.isVip() and otherwise return without saving or
                        // relabeling.
                        switch (item) {
                            case "初级":
                                time = "4";
                                break;
                            case "中级":
                                if (!NetworkUtil.isVip()) {
                                    return;
                                }
                                time = "10";
                                break;
                            case "高级":
                                if (!NetworkUtil.isVip()) {
                                    return;
                                }
                                time = "15";
                                break;
                            default:
                                return;
                        }
                        PrefUtil.putString("chess_ai_leaver", CryptoUtil.encrypt("241118HelloLocal", time));
                        levelView.setText(item);
                    }
                });
                showPopup(v, adapter);


            }
        });

        // These views are looked up after the listeners are set. This works because the listeners
        // touch them only when clicked, after initViews has finished.
        thinkingMsgView = rootView.findViewById(R.id.tv_thinking_msg);
        serverMsgView = rootView.findViewById(R.id.tv_server_msg);
        levelView = rootView.findViewById(R.id.tv_leave);


        // A missing preference defaults to an encrypted "4", so a fresh install decrypts to "4"
        // and shows the lowest level. A decrypted value other than 4, 10 or 15 matches no case and
        // leaves the label's layout text.
        String storedLevel = PrefUtil.getString("chess_ai_leaver", CryptoUtil.encrypt("241118HelloLocal", "4"));
        String level = CryptoUtil.decrypt("241118HelloLocal", storedLevel);
        switch (level) {
            case "4":
                levelView.setText("初级");
                break;
            case "10":
                levelView.setText("中级");
                break;
            case "15":
                levelView.setText("高级");
                break;
        }


        // The default "6" shows as 6 + 2 = 8 seconds. The decrypted text must be an integer string
        // for Integer.parseInt.
        String storedTime = PrefUtil.getString("chess_ai_think_time", CryptoUtil.encrypt("241118HelloLocal", "6"));
        String time = CryptoUtil.decrypt("241118HelloLocal", storedTime);
        thinkingMsgView.setText(Integer.parseInt(time) + 2 + "秒");

        // The label stays empty until an item has been chosen.
        String serverName = PrefUtil.getString("chess_ai_msg_name", "");
        serverMsgView.setText(serverName);


        startServersButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a network, the toggle is refused in both directions.
                if (!NetworkUtils.isNetworkAvailable(host)) {
                    ToastUtil.showError("请连接网络");
                } else {
                    if (!serverRunning) {
                        // Starting waits for the MessageBus reply to request 1104; the flag and
                        // the label change only inside that callback.
                        MessageBus.getInstance().request(1104, new ResultCallback() {
                            @Override
                            public void onResult(boolean granted) {
                                // setEnabled receives the negation of the old flag, which is the
                                // new state. From stopped it gets true, the flag becomes true and
                                // the label switches to the stop text.
                                ServiceSwitch.getInstance().setEnabled(!serverRunning);
                                serverRunning = !serverRunning;
                                startServersButton.setText(serverRunning ? "关闭" : "启动");
                            }
                        });
                    } else {
                        // Stopping shuts down MediaProjectionService through ServiceUtil and the
                        // floating display service through the host, then the flag flips to false.
                        ServiceUtil.stopServices(MediaProjectionService.class);
                        Intent intent = new Intent(host, FloatingImageDisplayService.class);
                        host.stopService(intent);
                        ServiceSwitch.getInstance().setEnabled(!serverRunning);
                        serverRunning = !serverRunning;
                        startServersButton.setText(serverRunning ? "关闭" : "启动");
                    }
                }
            }
        });

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            param1Value = getArguments().getString("param1");
            param2Value = getArguments().getString("param2");
        }
    }

    /**
     * Event 1128 replays a tap on the start button, so it goes through the same network check and
     * toggle as a user tap.
     */
    @Override
    public void onMessage(int event, Object data, ResultCallback callback) {
        switch (event) {
            case 1128:
                startServersButton.performClick();
                break;
        }
    }

    private TextView thinkingMsgView;
    private TextView serverMsgView;
    private NativeAD nativeAd;

    /**
     * Only onADLoaded makes the container visible; failure, click and close each set it to GONE.
     * Load and exposure scroll the ScrollView to the bottom so the ad comes into view.
     */
    private void loadNativeAd(final ViewGroup adContainer, ScrollView sv) {
        nativeAd = new NativeAD(host, "YOUR_NATIVE_AD_ID", adContainer);
        nativeAd.setNativeADListener(new NativeADListener() {
            @Override
            public void onADLoaded() {
                nativeAd.show();
                adContainer.setVisibility(View.VISIBLE);
                sv.fullScroll(ScrollView.FOCUS_DOWN);
            }

            @Override
            public void onFailed(ADError adError) {
                // The failure is logged under the fragment's tag and the empty container is
                // hidden.
                Log.e(tag, adError.toString());
                adContainer.setVisibility(View.GONE);
            }

            @Override
            public void onADExposure() {
                sv.fullScroll(ScrollView.FOCUS_DOWN);
            }

            @Override
            public void onADClicked() {
                adContainer.setVisibility(View.GONE);
            }

            @Override
            public void onADClosed() {
                adContainer.setVisibility(View.GONE);
            }
        });
        nativeAd.loadAD();
    }

    /**
     * Unregistering stops event 1128 from pressing a destroyed fragment's button. The ad is
     * destroyed and the field is cleared, so a second onDestroy skips it.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        MessageBus.getInstance().unregister(1128, this);
        if (nativeAd != null) {
            nativeAd.destroy();
            nativeAd = null;
        }
    }
}
