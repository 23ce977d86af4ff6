package com.example.activity.chessgame.media.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.annotation.Nullable;

import com.example.activity.chessgame.App;
import com.example.activity.chessgame.media.app.BaseFrameFrag;
import com.example.activity.chessgame.media.base.MLSActivity;
import com.google.android.material.textfield.TextInputEditText;
import com.calnorio.sleeptimer.R;

import util.FileDecryptor;
import util.CryptoUtil;
import util.NetworkUtil;
import util.UpdateManager;
import util.PrefUtil;

import download.DownloadCallback;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import helper.EventHub;
import helper.MessageUtil;
import helper.ThreadUtil;

import navigation.Navigator;
import navigation.Page;

import listener.ResultCallback;

import json.JsonParser;

import model.VerifyEntry;

import reflect.TypeToken;

public class VipShowFragment extends BaseFrameFrag<MLSActivity> {
    private String firstArg;
    private String secondArg;
    private FileDecryptor fileDecryptor = null;

    public VipShowFragment() {
        EventHub.getInstance().register(1108, new ResultCallback() {
            @Override
            public void onResult(boolean flag) {
                close(0);
            }
        });
    }

    @Override
    protected void initViews(@Nullable Bundle savedInstanceState) {
        fileDecryptor = new FileDecryptor();
        TextInputEditText codeInput = rootView.findViewById(R.id.tiet_code);
        rootView.findViewById(R.id.tv_get_code).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Page page = host.getPage();
                page.setBackVisible(true);
                page.setTitle("激活码获取教程");
                page.setPageListener(new Page.PageListener() {
                    @Override
                    public void onBack(int flag) {
                        if (host.getFragmentStack().peek() instanceof VipShowFragment) {
                            page.setBackVisible(false);
                            page.setTitle("主页");
                        } else {
                            page.setBackVisible(true);
                            page.setTitle("Vip获取");
                        }
                        host.getTitleBar().refresh(page);
                        host.goBack();
                    }
                });
                host.getTitleBar().refresh(page);
                host.pushFragment(Navigator.createItem("获取激活码"), WebViewFragment.newInstance("http://203.0.113.10:8085/html/chessMd.html", false));
            }
        });
        rootView.findViewById(R.id.mb_start).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String m1 = Objects.requireNonNull(codeInput.getText()).toString().trim();
                if (!m1.matches("^[0-9a-f]{8}(-[0-9a-f]{4}){3}-[0-9a-f]{12}$")) {
                    MessageUtil.show("激活码错误");
                    return;
                }
                String code = m1.replace("-", "");
                createLoadingDialog("正在激活...", "取消弹窗", new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialogInterface) {
                        dismissLoadingDialog();
                    }
                });
                showLoadingDialog();
                String downUrl = "http://203.0.113.10:8085/" + "localVerify.txt";
                ThreadUtil.executor.execute(new Runnable() {
                    @Override
                    public void run() {
                        UpdateManager.download(App.getInstance(), downUrl, "localVerify.txt", new DownloadCallback() {
                            @Override
                            public void onDownloaded(File filePath) {
                                File desFile = new File(App.getInstance().getExternalFilesDir("Updates"), "localVerifyDE.txt");
                                if (desFile.exists()) {
                                    boolean fResult = desFile.delete();
                                    if (!fResult) {
                                        return;
                                    }
                                }
                                if (filePath.exists() && fileDecryptor.decrypt(filePath, desFile)) {
                                    StringBuilder moStringBuilder = new StringBuilder();
                                    try {
                                        BufferedReader reader = new BufferedReader(new FileReader(desFile));
                                        String line;
                                        while ((line = reader.readLine()) != null) {
                                            moStringBuilder.append(line);
                                        }
                                        reader.close();
                                    } catch (Exception e) {
                                        Log.e("VipShow", "httpLoad 7: " + e.getMessage());
                                        MessageUtil.show("激活失败");
                                    }
                                    JsonParser parser = new JsonParser();
                                    Type listType = new TypeToken<ArrayList<VerifyEntry>>() {
                                    }.getType();
                                    List<VerifyEntry> list;
                                    try {
                                        list = parser.fromJson(moStringBuilder.toString(), listType);
                                        for (VerifyEntry bean : list) {
                                            if (code.equals(bean.getCode())) {
                                                ThreadUtil.executor.execute(() -> {
                                                    desFile.delete();
                                                    filePath.delete();
                                                });
                                                String s_Time = CryptoUtil.encrypt("YOUR_SECRET_KEY_", bean.getExpireTime());
                                                boolean mC = PrefUtil.putString("time_msg_local", s_Time);
                                                if (mC && NetworkUtil.isAvailable()) {
                                                    long stampNow2;
                                                    // 按激活码首字母决定会员时长
                                                    char firstChar = code.charAt(0);
                                                    String t_N = CryptoUtil.decrypt("YOUR_SECRET_KEY_", PrefUtil.getString("system_date", ""));
                                                    switch (firstChar) {
                                                        case 'C':
                                                        case 'c':
                                                            stampNow2 = Long.parseLong(t_N) + 86400000L * 7L;
                                                            s_Time = CryptoUtil.encrypt("YOUR_SECRET_KEY_", String.valueOf(stampNow2));
                                                            break;
                                                        case 'D':
                                                        case 'd':
                                                            stampNow2 = Long.parseLong(t_N) + 86400000L * 31L;
                                                            s_Time = CryptoUtil.encrypt("YOUR_SECRET_KEY_", String.valueOf(stampNow2));
                                                            break;
                                                        case 'E':
                                                        case 'e':
                                                            stampNow2 = Long.parseLong(t_N) + 86400000L * 365L;
                                                            s_Time = CryptoUtil.encrypt("YOUR_SECRET_KEY_", String.valueOf(stampNow2));
                                                            break;
                                                        default:
                                                            break;
                                                    }
                                                    boolean mS = PrefUtil.putString("time_msg_local", s_Time);
                                                    MessageUtil.show(mS ? "恭喜您,已解锁专业版" : "激活失败请重试");
                                                } else {
                                                    MessageUtil.show("激活失败");
                                                }
                                                break;
                                            }
                                        }
                                    } catch (Exception e) {
                                        dismissLoadingDialog();
                                        MessageUtil.show("激活失败");
                                        return;
                                    }
                                    dismissLoadingDialog();
                                }
                            }
                        });
                    }
                });
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_vip_show;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            firstArg = getArguments().getString("param1");
            secondArg = getArguments().getString("param2");
        }
    }
}
