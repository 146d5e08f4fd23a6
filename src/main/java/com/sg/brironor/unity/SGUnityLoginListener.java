/*
 * Receives MetaApi login results for an SGUnity instance: on success it stores the credentials on
 * the owner and signals the game, and on a login failure it logs and calls FcmUtils.runAge.
 */
package com.sg.brironor.unity;

import com.meta.android.mpg.common.EventResult;
import com.meta.android.mpg.common.api.LoginCallback;
import com.sg.brironor.pay.UnityLoginCallback;

class SGUnityLoginListener implements LoginCallback {
    final SGUnity owner;
    final UnityLoginCallback callback;

    SGUnityLoginListener(final SGUnity owner, final UnityLoginCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void loginSuccess(String authCode, String nickName, String userId, String tokenId) {
        // authCode is stored as uid and nickName as sid, which SGUnity.pay later sends; userId and
        // tokenId are ignored.
        owner.uid = authCode;
        owner.sid = nickName;
        callback.loginFinish();
    }

    @Override
    public void loginFail(EventResult loginResult) {
        // Only ERROR_LOGIN_FAIL is handled; for any failure the callback's loginFinish is never
        // called.
        if (loginResult == EventResult.ERROR_LOGIN_FAIL) {
            owner.showLog("login failed");
            owner.showLog(loginResult.getMessage());
            FcmUtils.runAge();
        }
    }
}
