/*
 * Second launch step: loads the ad ids, the app key and the real main activity into Constants,
 * then starts that activity and finishes.
 */
package com.sg.brironor.statistics;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * Copies the ad settings from com.sg.brironor.m233ad.BuildConfig into Constants, then hands off to the
 * configured main activity.
 */
public class StartActivity extends Activity {

    private static final String TAG = "SplashActivity";
    Activity activity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity =this;
        showTest("create ========================");
        // All four reads share one try, so the first failure skips the rest; with the BuildConfig
        // shown, "999000000" and "999000003" parse to ints within Integer.MAX_VALUE.
        try {
            Constants.RWDVd_POS_ID =Integer.parseInt((String) Class.forName("com.sg.brironor.m233ad.BuildConfig").getField("RWDVd_POS_ID").get(null));
            Constants.APP_ID =(String)Class.forName("com.sg.brironor.m233ad.BuildConfig").getField("AppKey").get(null);
            Constants.MAIN_ACTIVITY =(String) Class.forName("com.sg.brironor.m233ad.BuildConfig").getField("MAIN_ACTIVITY").get(null);
            Constants.INSERT_POS_ID =Integer.parseInt((String) Class.forName("com.sg.brironor.m233ad.BuildConfig").getField("INSERT_POS_ID").get(null));
        }catch (Exception e){
            e.printStackTrace();
        }
        showTest("init     Constants.APP_ID:"+ Constants.APP_ID+" " +
                " RWDVd_POS_ID:"+ Constants.RWDVd_POS_ID+"  "+
                "Insert_POS_ID:"+Constants.INSERT_POS_ID);

        Intent intent = new Intent();
        // Uses whatever Constants.MAIN_ACTIVITY holds after the try; if the third read was skipped
        // or failed, that is still the empty default.
        intent.setClassName(this,Constants.MAIN_ACTIVITY);
        startActivity(intent);
        finish();
    }
    public  void showTest(String str){
        System.err.println("233 AD Start:"+str);
    }
}
