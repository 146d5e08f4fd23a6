package com.meta.android.mpg.common;

import android.app.Activity;
import android.app.Application;

import com.meta.android.mpg.common.api.InitCallback;
import com.meta.android.mpg.common.api.LoginCallback;
import com.meta.android.mpg.common.api.PayCallback;
import com.meta.android.mpg.common.api.PayParams;

import java.util.UUID;

/**
 * Stand-in for the 233 SDK's MetaApi (not served where this build reaches). Init needs an app key;
 * login is the 233 user named by the system property meta.user, and fails without one; pay has the
 * game fill the order, refuses one without an order id or a sign, and otherwise answers unpaid unless
 * a test's own call to setPayResult says otherwise.
 */
public class MetaApi {
    private static boolean initialized;
    private static EventResult payResult = EventResult.ERROR_PAY_CANCEL;

    public static void initMetaSdk(Application application, String appKey, InitCallback callback) {
        initialized = appKey != null && !appKey.isEmpty();
        callback.onInitialized(initialized ? EventResult.SUCCESS : EventResult.ERROR_INIT_FAIL);
    }

    public static void login(Activity activity, LoginCallback callback) {
        String user = System.getProperty("meta.user", "");
        if (!initialized || user.isEmpty()) {
            callback.loginFail(EventResult.ERROR_LOGIN_FAIL);
            return;
        }
        callback.loginSuccess(UUID.randomUUID().toString(), user, user, UUID.randomUUID().toString());
    }

    /** For tests only: the result of the next valid orders. */
    public static void setPayResult(EventResult result) {
        payResult = result;
    }

    public static void pay(Activity activity, String pName, String pCode, int pCount, int price, PayCallback callback) {
        PayParams params = new PayParams();
        callback.onPay(pName, pCode, pCount, price, 0, null, params);
        System.out.println("MetaApi.pay order " + params);
        boolean valid = params.get("orderId") != null && params.get("sign") != null;
        callback.payResult(valid ? payResult : EventResult.ERROR_PAY_PARAMS);
    }
}
