/*
 * Runs every callback before the show call returns and prints the ad instead of showing it, where
 * the real SDK reports as the player watches; the tests read that printed line.
 */
package com.meta.android.mpg.cm;

import android.app.Application;

import com.meta.android.mpg.cm.api.IAdCallback;
import com.meta.android.mpg.cm.api.InitCallback;

/**
 * Stand-in for the 233 ad SDK (not served where this build reaches); it shows nothing. Init needs an
 * app key. An ad fails before init or for a position id of 0 or less; otherwise an interstitial shows
 * and closes, and a video shows, rewards, completes and closes complete.
 */
public class MetaAdApi {
    private static final MetaAdApi INSTANCE = new MetaAdApi();
    private boolean initialized;

    public static MetaAdApi get() {
        return INSTANCE;
    }

    public void init(Application application, String appKey, InitCallback callback) {
        initialized = appKey != null && !appKey.isEmpty();
        if (initialized) {
            callback.onInitSuccess();
        } else {
            callback.onInitFailed(1001, "init failed: no app key");
        }
    }

    public void showInterstitialAd(int posId, IAdCallback callback) {
        if (shows("interstitial", posId, callback)) {
            callback.onAdShow();
            callback.onAdClose();
        }
    }

    public void showVideoAd(int posId, IAdCallback.IVideoIAdCallback callback) {
        if (shows("video", posId, callback)) {
            callback.onAdShow();
            callback.onAdReward();
            callback.onAdComplete();
            callback.onAdClose(true);
        }
    }

    private boolean shows(String kind, int posId, IAdCallback callback) {
        if (!initialized || posId <= 0) {
            callback.onAdShowFailed(2001, "no " + kind + " ad: " + (initialized ? "bad position " + posId : "not initialized"));
            return false;
        }
        System.out.println("MetaAdApi shows " + kind + " " + posId);
        return true;
    }
}
