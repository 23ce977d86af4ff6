package com.example.activity.chessgame.media.service;

import core.AppThreads;
import k.TimerFlags;

import listener.ScanListener;

/**
 * Handles the server's verdict on a submitted board.
 */
class ScanCallback implements ScanListener{

    final MediaProjectionService service;

    ScanCallback(MediaProjectionService service) {
        this.service = service;
    }

    private void requestWithSide(String fen) {
        TimerFlags.requestMove(fen + " " + (service.gameState.player.black ? "b" : "w"), fen, service.gameState.player.black, new ResultCallback(this,fen));
    }

    @Override
    public void onScanned(boolean isLegal, String fen) {
        // On a legal board, busy stays set and the idle count resets. The move is then requested
        // off the main thread with " b" or " w" appended.
        if (isLegal) {
            TimerFlags.busy = true;
            if (MediaProjectionService.idleCount >= 5) {
                service.floatService.hideUI();
            }
            MediaProjectionService.idleCount = 0;
            AppThreads.executor.execute(() -> {
                requestWithSide(fen);
            });
        } else {
            //下一次继续请求
            MediaProjectionService.idleCount++;
            TimerFlags.scanEnabled = true;
            TimerFlags.busy = false;
        }
    }
}
