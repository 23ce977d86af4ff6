package com.example.activity.chessgame.media.service;

import listener.FailureListener;

/**
 * Keeps the chain back to the timer and overrides no FailureListener methods.
 */
class ErrorCallback implements FailureListener{
    final TimerCallback timerCallback;

    ErrorCallback(TimerCallback timerCallback) {
        this.timerCallback = timerCallback;
    }
}
