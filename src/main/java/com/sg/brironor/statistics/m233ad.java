/*
 * Thin bridge from the adapter interface to MetaAdApi, used by UnityAd as its delegate. initAd
 * must run first: it stores the Activity that showAd later uses to reach the UI thread. It also
 * starts MetaAdApi with Constants.APP_ID, which is still "100" unless StartActivity copied the
 * AppKey in before. showAd maps type 1 to an interstitial at Constants.INSERT_POS_ID and type 2 to
 * a rewarded video at Constants.RWDVd_POS_ID. The interstitial's show time is kept in lastTime and
 * read back through getAdcurrentTimeMillis.
 */
package com.sg.brironor.statistics;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.meta.android.mpg.cm.MetaAdApi;
import com.meta.android.mpg.cm.api.IAdCallback;
import com.meta.android.mpg.cm.api.InitCallback;
import com.sg.brironor.pay.UnityADAdapter;
import com.sg.brironor.pay.UnityAdCallback;

import java.util.Map;

public class m233ad extends UnityADAdapter {


   private UnityAdCallback nativeCallback;
    private UnityAdCallback intervalCallback;
    private UnityAdCallback rewCallback;
     private Handler handler;
    private Activity activity;
    private void init(Context context) {
        this.handler = new Handler(Looper.getMainLooper());
    }

    /**
     * flavor is a package prefix. For example, ("com.sg.brironor.m233ad", "AppKey") reads
     * com.sg.brironor.m233ad.BuildConfig.AppKey. Any failure, including a non-String field, returns
     * null.
     */
    public static String getBuildConfig(String flavor, String field){
        String buildConfigName = flavor + ".BuildConfig";
        String value = null;
        try {
            Class<?> buildConfigClass = Class.forName(buildConfigName);
            value = (String) buildConfigClass.getField(field).get(null);
        }catch(Exception e){
            value = null;
        }
        return value;
    }
    public  void showTest(String str){
        System.err.println("233ad:"+str);
    }
    @Override
    public void initAd(Object activityin) {
        // The cast throws ClassCastException if anything other than an Activity is passed.
        activity =(Activity)activityin;

        init(activity);
        System.err.println("233:"+ Constants.APP_ID);
        // Nothing waits on the init result; both outcomes are only logged.
        MetaAdApi.get().init(activity.getApplication(), Constants.APP_ID, new InitCallback() {

            @Override
            public void onInitSuccess() {
                showTest("init success:");
            }

            @Override
            public void onInitFailed(int errCode, String message) {
                showTest("failed:"+message);
            }
        });
    }

    @Override
    public void ApplicationInitAd(Object activity) {
        showTest("ApplicationInitAd");
    }

    @Override
    public long getAdcurrentTimeMillis() {
        return this.lastTime;
    }
/**
 * Stays 0 until the first interstitial is shown, which makes UnityAd's interval check pass at
 * start.
 */
long lastTime;
    @Override
    public void showAd(final int adType, final Map<String, Object> data, final UnityAdCallback callback) {


        // The SDK calls are posted to the UI thread so callers on any thread are served; before
        // initAd, activity is null and this line throws NullPointerException.
        activity.runOnUiThread(new Runnable() {
            public void run() {
                switch (adType){
                    // A shown interstitial stamps lastTime; its other events are only logged. The
                    // caller's callback is never invoked for type 1, and types other than 1 and 2 do nothing.
                    case 1:
                        MetaAdApi.get().showInterstitialAd(Constants.INSERT_POS_ID, new IAdCallback() {
                            @Override
                            public void onAdShow() {
                                lastTime = System.currentTimeMillis();
                            }

                            @Override
                            public void onAdClick() {

                            }

                            @Override
                            public void onAdClose() {

                            }

                            @Override
                            public void onAdShowFailed(int errCode, String message) {
                                showTest("233 error:"+message);


                            }
                        });
                        break;

                    // Video events are translated in showVideoAd rather than passed through,
                    // because the SDK reports them with its own IAdCallback types.
                    case 2:

                        showVideoAd(callback);




                        break;

                }
            }
        });



    }
    private void showVideoAd(final UnityAdCallback callback) {
        // Reward, completion and click all reach the caller as click. Skip, both close variants
        // and show failure reach it as failed, with an empty message except for show failure.
        // completed and close are never called on the caller.
        MetaAdApi.get().showVideoAd(Constants.RWDVd_POS_ID, new IAdCallback.IVideoIAdCallback() {

            @Override
            public void onAdShow() {

            }

            @Override
            public void onAdReward() {
                callback.click();
            }

            @Override
            public void onAdComplete() {
                callback.click();
            }

            @Override
            public void onAdClickSkip() {
                callback.failed("");
            }

            @Override
            public void onAdClick() {
                callback.click();
            }

            @Override
            public void onAdClose(Boolean isComplete) {
                callback.failed("");

            }

            @Override
            public void onAdShowFailed(int errCode, String message) {
                callback.failed(message);
            }

            @Override
            public void onAdClose() {
                callback.failed("");
            }
        });
    }
    /**
     * UnityAd.destroyAd forwards here; the banner Timer is cancelled there, not in this class.
     */
    @Override
    public void destroyAd() {
        destroy();
    }

    private void destroy() {


    }

    @Override
    public void dismissAd(final int adType) {
    }
}
