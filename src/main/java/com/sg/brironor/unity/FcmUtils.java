/*
 * Keeps the player's age in the private "fcm" preferences under "age". runAge asks for it once, in
 * a dialog the player cannot dismiss, and isLimitMoney reads it before each purchase to pick a cap
 * in fen. init must run before runAge, which uses the kept activity, while isLimitMoney uses the
 * activity passed to it.
 */
package com.sg.brironor.unity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.text.InputType;
import android.widget.EditText;
import android.widget.Toast;

/**
 * The minors' check: asks the player's age once, keeps it, and bounds what a minor may pay at a time.
 */
public class FcmUtils {
    private static Activity activity;

    public static void init(Activity activity) {
        FcmUtils.activity = activity;
    }

    private static SharedPreferences ages(Context context) {
        return context.getSharedPreferences("fcm", Context.MODE_PRIVATE);
    }

    /**
     * Asks the age unless it is known. An empty or non-numeric answer asks again.
     */
    public static void runAge() {
        // Once any age is stored, the dialog never shows again.
        if (ages(activity).contains("age")) {
            return;
        }
        final EditText input = new EditText(activity);
        input.setInputType(InputType.TYPE_CLASS_NUMBER);
        new AlertDialog.Builder(activity)
                .setTitle("请输入您的年龄")
                .setView(input)
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String age = input.getText().toString().trim();
                        // Accepts one to three digits only, so 0 to 999: "12" stores 12, while
                        // "1234" or letters ask again.
                        if (age.matches("\\d{1,3}")) {
                            ages(activity).edit().putInt("age", Integer.parseInt(age)).apply();
                        } else {
                            // Opens a fresh dialog, since the pressed one closes; with no cancel
                            // button and cancelable off, the player cannot leave without a number.
                            runAge();
                        }
                    }
                })
                .show();
    }

    /**
     * False, with a toast, when the known age forbids the price in fen: under 8 nothing, 8 to 15 up to
     * 5000, 16 and 17 up to 10000. An unknown age or 18 and over pays.
     */
    public static boolean isLimitMoney(Activity activity, int price) {
        // -1 marks an age never stored.
        int age = ages(activity).getInt("age", -1);
        // Worked example: age 12 and 6000 fen give a limit of 5000, so the call toasts and returns
        // false. Age 7 gives a limit of 0, so only a price of 0 passes.
        int limit = age < 0 || age >= 18 ? Integer.MAX_VALUE : age < 8 ? 0 : age < 16 ? 5000 : 10000;
        if (price <= limit) {
            return true;
        }
        Toast.makeText(activity, "根据防沉迷规定，您不能进行此次充值", Toast.LENGTH_LONG).show();
        return false;
    }
}
