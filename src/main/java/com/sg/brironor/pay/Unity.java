/*
 * Holds the activity and the pay points for one channel, forwards ad requests to a single adapter,
 * and leaves the game's calls to a subclass. SGPay fills payInfos, and defaultExit lends
 * subclasses SGPay's exit dialog.
 */
package com.sg.brironor.pay;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

/**
 * What the game asks of a channel: SGUnity fills it in for each build flavour.
 */
public abstract class Unity {
    public Activity activity;
    /** Pay points by pay id, filled by SGPay.init. */
    public Map<Integer, PayInfo> payInfos = new HashMap<Integer, PayInfo>();
    /**
     * Null until setAdAdapter runs, so showAd or dismissAd before that throws a
     * NullPointerException.
     */
    private UnityADAdapter ad;

    public Unity(Activity activity, UnityInitCallback callback) {
        this.activity = activity;
    }

    /**
     * Takes the ad adapter that showAd and dismissAd go to, and starts it on the activity.
     */
    public void setAdAdapter(UnityADAdapter ad) {
        this.ad = ad;
        // Set before initAd, so the adapter can already reach this Unity while it starts.
        ad.unity = this;
        ad.initAd(activity);
    }

    public void showAd(int adType, Map<String, Object> params, UnityAdCallback callback) {
        ad.showAd(adType, params, callback);
    }

    public void dismissAd(int adType) {
        ad.dismissAd(adType);
    }

    /**
     * This works because UnityExitCallback extends ExitCallback, so the game's callback goes to
     * the dialog unchanged.
     */
    protected void defaultExit(SGPay sgPay, UnityExitCallback callback) {
        sgPay.exit(callback);
    }

    public abstract String getName();

    public abstract String getConfig(String key);

    public abstract void init();

    public abstract void login(UnityLoginCallback callback);

    public abstract void pay(int uiMode, int index, UnityPayCallback callback);

    public abstract void moreGame();

    public abstract void exitGame(UnityExitCallback callback);

    public abstract boolean exitGameShow();

    public abstract boolean moreGameShow();

    public abstract int getSimID();

    public abstract void onPause();

    public abstract void onResume();

    public abstract void resetPay();

    public abstract void prePay(int index, int[] payIndexs);
}
