package com.example.activity.chessgame.media.service;

import android.text.TextUtils;

import com.example.activity.chessgame.App;

import util.AdUtil;
import e.AdRefreshTimer;
import util.CryptoUtil;
import util.PrefUtil;
import util.SignatureChecker;

import k.TimerFlags;

class ResultTask implements Runnable{
    final ResultCallback resultCallback;
    final boolean success;
    final String result;

    ResultTask(ResultCallback resultCallback, boolean success, String result) {
        this.resultCallback = resultCallback;
        this.success = success;
        this.result = result;
    }

    @Override
    public void run() {
        // The move is shown at once but sent only when the think-time timer ends. The delay is
        // stored encrypted in preferences as seconds less 2 and defaults to "6", i.e. 8000 ms. A value that does not
        // parse as an integer throws here.
        if (success && !TextUtils.isEmpty(result)) {
            resultCallback.scanCallback.service.floatService.showMoveOnBoard(resultCallback.scanCallback.service.gameState.player.black, result);
            String thinkTime = CryptoUtil.decrypt("241118HelloLocal", PrefUtil.getString("chess_ai_think_time", CryptoUtil.encrypt("241118HelloLocal", "6")));
            resultCallback.scanCallback.service.timer = new AdRefreshTimer(new TimerCallback(this), (Integer.parseInt(thinkTime) + 2) * 1000L, -1, true);
            resultCallback.scanCallback.service.timer.start();
            //签名校验
            if (SignatureChecker.check(App.getInstance(), "E3:5F:B2:54:0B:F6:1E:D4:1B:07:B3:9E:8E:3E:33:93:B4:6F:72:50").isValid()) {
                //开启广告
                AdUtil.show();
            }
        } else {
            // On failure, the result goes into lastFen and scanning reopens.
            resultCallback.scanCallback.service.lastFen = result;
            TimerFlags.scanEnabled = true;
            TimerFlags.busy = false;
        }
    }

}
