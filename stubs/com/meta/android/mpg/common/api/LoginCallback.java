package com.meta.android.mpg.common.api;

import com.meta.android.mpg.common.EventResult;

/** Stand-in for the 233 SDK's login callback. */
public interface LoginCallback {
    void loginSuccess(String authCode, String nickName, String userId, String tokenId);

    void loginFail(EventResult loginResult);
}
