package com.example.activity.chessgame.media.service;

import e.AdRefreshTimer;

/**
 * When the think-time timer ends, the move is sent and its outcome goes to ShowCallback or
 * ErrorCallback.
 */
class TimerCallback implements AdRefreshTimer.Listener {
    final ResultTask resultTask;

    TimerCallback(ResultTask resultTask) {
        this.resultTask = resultTask;
    }

    @Override
    public void onRefresh() {
        resultTask.resultCallback.scanCallback.service.floatService.sendMove(resultTask.result, resultTask.resultCallback.scanCallback.service.gameState.player.black, new ShowCallback(this), new ErrorCallback(this));
    }
}
