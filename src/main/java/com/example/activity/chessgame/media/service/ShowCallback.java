package com.example.activity.chessgame.media.service;

import k.TimerFlags;

import p.ResultCallback;

/**
 * Records the FEN the move was based on. Whether the taps went through decides whether scanning resumes, and busy is
 * always cleared.
 */
class ShowCallback implements ResultCallback {
    final TimerCallback timerCallback;

    ShowCallback(TimerCallback timerCallback) {
        this.timerCallback = timerCallback;
    }

    @Override
    public void onResult(boolean tapped) {
        timerCallback.resultTask.resultCallback.scanCallback.service.lastFen = timerCallback.resultTask.resultCallback.fen;
        TimerFlags.scanEnabled = tapped;
        TimerFlags.busy = false;
    }
}
