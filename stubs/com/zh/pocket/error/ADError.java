/* Stand-in for the ad SDK com.zh.pocket (an ad service, not rebuilt here): only the members the app calls. */
package com.zh.pocket.error;

public class ADError {

    private final int code;
    private final String message;

    public ADError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public String toString() {
        return "ADError{code=" + code + ", message=" + message + "}";
    }
}
