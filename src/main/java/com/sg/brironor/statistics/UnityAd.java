/*
 * Adapter that the pay layer drives to show ads, wrapping an m233ad instance and adding timing
 * rules on top. Each showAd first refreshes its limits from the Unity config. It then routes
 * interstitial types through an interval check and rewarded video through a logging callback
 * wrapper. The interval check compares against the last interstitial time kept by m233ad, so the
 * two classes share that timestamp. Banner repetition runs on a java.util.Timer whose thread reads
 * bannershowTime, bannerDelay and bannerClose, which showAd, dismissAd and the ad callbacks also
 * write.
 */
package com.sg.brironor.statistics;

import com.sg.brironor.pay.Unity;
import com.sg.brironor.pay.UnityADAdapter;
import com.sg.brironor.pay.UnityAdCallback;
import com.sg.brironor.pay.UnityAdInterface;
import com.sg.brironor.util.Unityutil;

import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public  class UnityAd  extends UnityADAdapter {
    /**
     * Show, dismiss and destroy are forwarded to this delegate; isTooshort reads its last
     * interstitial time.
     */
    private UnityAdInterface ad = new m233ad();
    boolean bannerStarted;
    /**
     * Millisecond time of the last banner show or close; starting at 0 lets the first banner check
     * pass.
     */
    long bannershowTime;
    int bannerDelay;
    int closeRate;
    boolean bannerClose;
    boolean isAdClose;
    int bannerRestart;
    boolean isdismissAd;
    Timer timer;
    private String orientation;



    /**
     * Minimum gap in ms between interstitials, set from "adClose3" on every showAd and 0 before
     * the first one.
     */
    private int jiangeTime;
    @Override
    public String getAdName() {
        return "233";
    }

    @Override
    public void ApplicationInitAd(Object activity) {

        ad.ApplicationInitAd(activity);

    }

    @Override
    public void initAd(Object activity) {

        ad.initAd(activity);
        try{
            // Read from com.sg.brironor.ad.BuildConfig. If that class or field is absent, orientation
            // stays null.
            orientation = (String) Class.forName("com.sg.brironor.ad.BuildConfig").getField("orientation").get(null);
        }catch (Exception e){
            e.printStackTrace();
        }

        timer = new Timer();

    }

    @Override
    public void showAd(int adType, Map<String, Object> params, UnityAdCallback callback) {

        // Missing keys fall back to a 5000 ms gap, a 30000 ms banner delay and a close rate of 10;
        // a present but non-numeric value makes Integer.parseInt throw out of showAd.
        if (((Unity) this.unity).getConfig("adClose3") == null) {
            jiangeTime = 5000;
        } else {
            jiangeTime = Integer.parseInt(((Unity) this.unity).getConfig("adClose3"));
        }


        if (((Unity) unity).getConfig("bannerTime2") == null) {
            bannerDelay = 30000;
        } else {
            bannerDelay = Integer.parseInt(((Unity) this.unity).getConfig("bannerTime2"));
        }
        isAdClose =  "1".equals(((Unity) unity).getConfig("adClose1"));

        if (((Unity) this.unity).getConfig("closeRate") == null) {
            closeRate = 10;
        } else {
            closeRate = Integer.parseInt(((Unity) this.unity).getConfig("closeRate"));
        }

        // Type 0 and unknown types show nothing, 1 and 3 are throttled by isTooshort, and 2 goes
        // through the video wrapper.
        switch (adType) {
            case 0:
            default:
                break;
            case 1:
            case 3:
                if(isTooshort()){
                    showTest("to short");
                    return;
                }
                ad.showAd(adType,params,callback);
                break;

            case 2:
                showVideoAd(adType,params,callback);

                break;




        }

    }
    public boolean  isTooshort(){
        boolean b  =false;

        // Example: last interstitial at 100000 ms, now 103000, gap 5000; 3000 < 5000, so the ad is
        // skipped. Before any interstitial lastTime is 0, so the difference is large and the check
        // passes.
        if(System.currentTimeMillis()-ad.getAdcurrentTimeMillis()<jiangeTime){
           b = true;
        }
        showTest("isAdTooshort "+b);

        return b;
    }
    public void showADBanner(final UnityAdInterface ad, final int adType, final Map<String, Object> params){
        bannerClose = false;
        isdismissAd = false;

        // Cocos builds show the banner directly, at most once per 5000 ms after the last close,
        // with no timer.
        if (Unityutil.isCocos()) {

            long time = System.currentTimeMillis() - this.bannershowTime;
            if (time < 5000L) {

                return;
            }

            ad.showAd(adType, params, new UnityAdCallback() {
                public void completed() {
                }

                public void close() {

                    UnityAd.this.bannershowTime = System.currentTimeMillis();
                }

                public void failed(String error) {
                }

                public void click() {
                }

            });
            return;

        } else if (bannerStarted) {
            return;
        }

        if (timer != null) {
            timer.cancel();
        }
        timer = new Timer();
        // Runs on the Timer's own thread, first after 1 ms and then every 10000 ms. With
        // bannerDelay 30000 and bannershowTime 0, the tick at 1 ms shows a banner, the ticks at
        // 10001 and 20001 skip, and the tick at 30001 shows again; a close restarts the count.
        timer.schedule(new TimerTask() {
            public void run() {
                long time = System.currentTimeMillis() - UnityAd.this.bannershowTime;

                if (time < UnityAd.this.bannerDelay) {
                    return;
                } else {
                    if (!UnityAd.this.bannerClose) {

                        UnityAd.this.bannershowTime = System.currentTimeMillis();

                        ad.showAd(adType, params, new UnityAdCallback() {
                            public void completed() {
                            }

                            public void close() {

                                UnityAd.this.bannershowTime = System.currentTimeMillis();
                            }

                            public void failed(String error) {
                            }

                            public void click() {
                            }

                        });

                        UnityAd.this.showTest("TYPE_BANNER schedule time：" + UnityAd.this.bannerClose);
                    }

                }
            }
        }, 1L, 10000L);
        bannerStarted = true;
    }
    /**
     * Forwards failed, completed, close and click to the caller's callback.
     */
    void showVideoAd (int id, Map<String, Object> data , final UnityAdCallback callback){

        ad.showAd(id, data, new UnityAdCallback() {
            public void failed(String error) {
                UnityAd.this.showTest("failed");
                callback.failed(error);
            }

            public void completed() {
                UnityAd.this.showTest("completed");
                callback.completed();
                if (UnityAd.this.isAdClose) {



                }

            }

            public void close() {
                UnityAd.this.showTest("close");
                callback.close();

            }

            public void click() {
                UnityAd.this.showTest("click");
                callback.click();
            }


        });
    }
    public void showTest(String str){
        System.err.println("233 ad:"+str);
    }
    @Override
    public void dismissAd(int adType) {

        if (this.ad != null) {
            this.ad.dismissAd(adType);
        }

        // Marked even when ad is null. bannerClose stops the banner timer until showADBanner runs again.
        this.isdismissAd = true;
        this.bannerClose = true;

    }

    @Override
    public void destroyAd() {

        if (this.ad != null) {
            this.ad.destroyAd();
        }
        if (this.timer != null) {
            this.timer.cancel();
        }

        this.isdismissAd = true;

    }
}
