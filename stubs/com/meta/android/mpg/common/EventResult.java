package com.meta.android.mpg.common;

/**
 * Stand-in for the 233 SDK's results (the SDK is not served where this build reaches).
 */
public enum EventResult {
    SUCCESS(0, "success"),
    ERROR_INIT_FAIL(1001, "init failed: no app key"),
    ERROR_LOGIN_FAIL(2001, "login failed: no 233 account on this phone"),
    ERROR_PAY_CANCEL(3001, "pay cancelled: not paid"),
    ERROR_PAY_PARAMS(3002, "pay failed: the order lacks an order id or a sign");

    private final int code;
    private final String message;

    EventResult(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
