package com.meta.android.mpg.cm.api;

/** Stand-in for the 233 ad SDK's ad callbacks. */
public interface IAdCallback {
    void onAdShow();

    void onAdClick();

    void onAdClose();

    void onAdShowFailed(int errCode, String message);

    interface IVideoIAdCallback extends IAdCallback {
        void onAdReward();

        void onAdComplete();

        void onAdClickSkip();

        void onAdClose(Boolean isComplete);
    }
}
