package com.example.activity.chessgame.media.service;

import core.AppThreads;

import listener.ResultListener;

/**
 * Hands the move result to the main thread and keeps the FEN it was requested for.
 */
class ResultCallback implements ResultListener{

    final ScanCallback scanCallback;

    final String fen;

    ResultCallback(ScanCallback scanCallback, String fen) {
        this.scanCallback = scanCallback;
        this.fen = fen;
    }

    @Override
    public void onResult(boolean success, String result) {
        AppThreads.mainHandler.post(new ResultTask(this,success,result));
    }
}
