/*
 * Activation-code page. The user enters a code in the 8-4-4-4-12 lowercase hex form, and the page
 * downloads an encrypted code list, decrypts it to a file, parses it as JSON VerifyEntry items and
 * looks for a matching code. On a match it stores the entry's expire time encrypted. When the
 * network is up, that time may be replaced by a duration picked from the code's first character,
 * counted from the decrypted system_date. A loading dialog covers the work, and a separate link
 * opens a tutorial page. The constructor subscribes to MessageBus so message 1108 closes the page.
 */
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
import com.galtedex.utils.NetworkUtils;
import util.UpdateManager;
import util.PrefUtil;

import callback.FileCallback;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import k.MessageBus;
import k.ToastUtil;
import core.AppThreads;

import m.PageFactory;
import m.ToolbarInfo;

import p.ResultCallback;

import com.google.gson.Gson;

import model.VerifyEntry;

import com.google.gson.reflect.TypeToken;

public class VipShowFragment extends BaseFrameFrag<MLSActivity> {
    private String param1Value;
    private String param2Value;
    /**
     * Created in initViews and used from the download callback to turn the downloaded file into
     * readable JSON.
     */
    private FileDecryptor fileDecryptor = null;

    /**
     * Registering in the constructor means every new instance subscribes to 1108. The callback
     * closes with 0 whatever flag it receives.
     */
    public VipShowFragment() {
        MessageBus.getInstance().request(1108, new ResultCallback() {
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
                ToolbarInfo page = host.resolveToolbarInfo();
                page.setLoading(true);
                page.setTitle("激活码获取教程");
                page.setOnActionListener(new ToolbarInfo.Callback() {
                    @Override
                    public void onAction(int flag) {
                        // The toolbar state is chosen by whatever fragment is current when the
                        // action is pressed. On VipShowFragment it restores "主页" without loading,
                        // and otherwise it shows "Vip获取" as loading. It then applies the toolbar
                        // and goes back.
                        if (host.getCurrentFragment() instanceof VipShowFragment) {
                            page.setLoading(false);
                            page.setTitle("主页");
                        } else {
                            page.setLoading(true);
                            page.setTitle("Vip获取");
                        }
                        host.getToolbarManager().apply(page);
                        host.goBack();
                    }
                });
                host.getToolbarManager().apply(page);
                // The page configured above is only applied to the toolbar, while switchFragment
                // receives a separate info titled "获取激活码".
                host.switchFragment(PageFactory.create("获取激活码"), WebViewFragment.newInstance("http://203.0.113.10:8085/html/chessMd.html", false));
            }
        });
        rootView.findViewById(R.id.mb_start).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The trimmed input must match the lowercase hex pattern, e.g.
                // "0123abcd-0000-1111-2222-333344445555". The dashes are then removed, leaving 32
                // hex characters to compare with each entry's code.
                String m1 = Objects.requireNonNull(codeInput.getText()).toString().trim();
                if (!m1.matches("^[0-9a-f]{8}(-[0-9a-f]{4}){3}-[0-9a-f]{12}$")) {
                    ToastUtil.show("激活码错误");
                    return;
                }
                String code = m1.replace("-", "");
                // Cancelling the dialog only dismisses it, and the background download keeps
                // going.
                createLoadingDialog("正在激活...", "取消弹窗", new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialogInterface) {
                        dismissLoadingDialog();
                    }
                });
                showLoadingDialog();
                String downUrl = "http://203.0.113.10:8085/" + "localVerify.txt";
                // Download, decryption and parsing run on the shared executor, off the main
                // thread.
                AppThreads.executor.execute(new Runnable() {
                    @Override
                    public void run() {
                        UpdateManager.download(App.getInstance(), downUrl, "localVerify.txt", new FileCallback() {
                            @Override
                            public void onFile(File filePath) {
                                // Any earlier decrypted copy is deleted first. If that deletion
                                // fails, the callback returns without going further.
                                File desFile = new File(App.getInstance().getExternalFilesDir("Updates"), "localVerifyDE.txt");
                                if (desFile.exists()) {
                                    boolean fResult = desFile.delete();
                                    if (!fResult) {
                                        return;
                                    }
                                }
                                if (filePath.exists() && fileDecryptor.decrypt(filePath, desFile)) {
                                    // Lines are joined without separators, which leaves the JSON
                                    // content intact.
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
                                        ToastUtil.show("激活失败");
                                    }
                                    Gson parser = new Gson();
                                    Type listType = new TypeToken<ArrayList<VerifyEntry>>() {
                                    }.getType();
                                    List<VerifyEntry> list;
                                    try {
                                        // Entries are scanned in order, and the first one with an
                                        // equal code wins and ends the loop. With no match, the
                                        // dialog is dismissed with no message.
                                        list = parser.fromJson(moStringBuilder.toString(), listType);
                                        for (VerifyEntry bean : list) {
                                            if (code.equals(bean.getCode())) {
                                                // Once a match is found, both the downloaded file
                                                // and the decrypted file are deleted in the
                                                // background.
                                                AppThreads.executor.execute(() -> {
                                                    desFile.delete();
                                                    filePath.delete();
                                                });
                                                String s_Time = CryptoUtil.encrypt("YOUR_SECRET_KEY_", bean.getExpireTime());
                                                // The entry's own expire time is saved first. The
                                                // duration logic runs only if that write succeeds
                                                // and the network is available.
                                                boolean mC = PrefUtil.putString("time_msg_local", s_Time);
                                                if (mC && NetworkUtils.isNetworkAvailable(App.getInstance())) {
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
                                                    // The value is written again, either the computed
                                                    // one or the unchanged expire time, and the toast
                                                    // reports the result of this write.
                                                    boolean mS = PrefUtil.putString("time_msg_local", s_Time);
                                                    ToastUtil.show(mS ? "恭喜您,已解锁专业版" : "激活失败请重试");
                                                } else {
                                                    ToastUtil.show("激活失败");
                                                }
                                                break;
                                            }
                                        }
                                    } catch (Exception e) {
                                        // Any parse or lookup failure, such as a malformed list,
                                        // dismisses the dialog and shows the failure toast.
                                        dismissLoadingDialog();
                                        ToastUtil.show("激活失败");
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
}
