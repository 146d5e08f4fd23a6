/*
 * Acts as a launch gate that asks for phone-state, storage and fine-location permissions, then
 * forwards to one activity and closes itself. onCreate first settles the target class name,
 * keeping StartActivity unless a noad BuildConfig supplies another. It then either requests the
 * missing permissions or forwards at once. The permission reply lands in
 * onRequestPermissionsResult, whose two branches both start the target, so a denial only changes
 * the log line. next is the shared exit path and depends on MAIN_ACTIVITY being settled first.
 */
package com.sg.brironor.statistics;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;

import androidx.core.app.ActivityCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * 权限申请闪屏页
 */
public class RequestPermissionsActivity extends Activity {

    private static final String TAG = "SplashActivity";
    private static final int REQUEST_PERMISSIONS_CODE = 100;
    private static final int FETCH_TIME_OUT = 3000;
    /**
     * Fully qualified class name to start; setClassName resolves it inside this app's package.
     */
    String MAIN_ACTIVITY="com.sg.brironor.statistics.StartActivity";
    private boolean mCanJump = false;

    private List<String> mNeedRequestPMSList = new ArrayList<String>();
    /**
     * Set in onCreate so other code can reach the running splash; nothing here clears it after
     * finish.
     */
    public static Activity activity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
            activity = this;
            showTest("onCreate  MAIN_ACTIVITY :"+MAIN_ACTIVITY);
            try {
                // Reads MAIN_ACTIVITY from com.sg.brironor.noad.BuildConfig. If that class or field is
                // missing, the exception is caught and the fallback above is kept.
                MAIN_ACTIVITY =(String) Class.forName("com.sg.brironor.noad.BuildConfig").getField("MAIN_ACTIVITY").get(null);
                showTest( "MAIN_ACTIVITY:"+MAIN_ACTIVITY);
            }catch (Exception e){
                e.printStackTrace();
            }


        // SDK_INT above 22 means Android 6.0 or later, with runtime permissions; older versions
        // grant them at install, so the target starts at once.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
            //大于6.0才检测权限
            checkAndRequestPermissions();
        }else{
            next();
        }


    }

    private void checkAndRequestPermissions() {
        showTest( "checkAndRequestPermissions");
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            mNeedRequestPMSList.add(Manifest.permission.READ_PHONE_STATE);
        }

        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            mNeedRequestPMSList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }

        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            mNeedRequestPMSList.add(Manifest.permission.ACCESS_FINE_LOCATION);
        }

        // With nothing missing there is no dialog and no callback, so forwarding must happen here.
        if (mNeedRequestPMSList.size() == 0) {
            next();
            showTest( "权限都已经有了，那么直接调用SDK请求广告");
        } else {
            //6.0才用动态权限
            showTest( "有权限需要申请，主动申请");
            String[] temp = new String[mNeedRequestPMSList.size()];
            mNeedRequestPMSList.toArray(temp);
            // The reply arrives in onRequestPermissionsResult, which does not check request code
            // 100.
            ActivityCompat.requestPermissions(this, temp, REQUEST_PERMISSIONS_CODE);
        }
    }

    private void next() {
        Intent intent = new Intent();
        showTest("------------MAIN_ACTIVITY:"+MAIN_ACTIVITY);
        // Calling finish after startActivity removes the splash from the back stack, so back
        // cannot return to it.
        intent.setClassName(this,MAIN_ACTIVITY);
        startActivity(intent);
        finish();
    }
    public static void showTest(String str){
        System.err.println("no_ad splash:"+str);

    }
    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }


    /**
     * Returning true consumes the key, so the splash cannot be closed before it forwards.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //开屏页一定要禁止用户返回键
        if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        // Rechecks all three permissions instead of reading grantResults, so a permission granted
        // earlier still counts.
        if (hasNecessaryPMSGranted()) {
            showTest( "已经获得SDK运行权限");
            next();
        } else {

            // Same launch as next, so a partial or full denial still reaches the target activity.
            Intent intent = new Intent();
            intent.setClassName(this,MAIN_ACTIVITY);
            startActivity(intent);
            finish();
            showTest(  " 如果用户没有授权，那么应该说明意图，引导用户去设置里面授权");
        }
    }


    private boolean hasNecessaryPMSGranted() {

        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        return false;
    }

}
