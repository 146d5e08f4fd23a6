package com.meta.android.mpg.common.api;

import com.meta.android.mpg.common.EventResult;

/** Stand-in for the 233 SDK's pay callback: onPay asks the game for the order's params. */
public interface PayCallback {
    void onPay(String pName, String pCode, int pCount, int price, int pType, String voucherId, PayParams payParams);

    void payResult(EventResult eventResult);
}
