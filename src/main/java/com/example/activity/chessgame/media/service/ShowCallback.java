package com.example.activity.chessgame.media.service;

import k.TimerFlags;

import p.ResultCallback;

/**
 * Records the FEN the move was based on. remote decides whether scanning resumes, and busy is
 * always cleared.
 */
class ShowCallback implements ResultCallback {
    final TimerCallback timerCallback;

    ShowCallback(TimerCallback timerCallback) {
        this.timerCallback = timerCallback;
    }

    @Override
    public void onResult(boolean remote) {
        timerCallback.resultTask.resultCallback.scanCallback.service.lastName = timerCallback.resultTask.resultCallback.name;
        TimerFlags.scanEnabled = remote;
        TimerFlags.busy = false;
    }
}
