/*
 * Reads the shipped settings file once in init, keeping every entry for getConfig and turning each
 * pay.<id> entry into a PayInfo in the owning Unity's payInfos. init needs unity.activity set, and
 * it should run before any getConfig call or pay point lookup. exit and getSimId answer from
 * Android alone: a fixed two-button dialog and the SIM's operator code.
 */
package com.sg.brironor.pay;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.telephony.TelephonyManager;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

/**
 * The carrier side of a channel: the online settings, the pay points and the exit dialog. The m233
 * flavour has no carrier SDK, so moreGame, onPause, onResume, resetPay and prePay do nothing.
 */
public class SGPay {
    /** Settings and pay points ("pay.&lt;id&gt;=name,price in fen"), in src/main/assets. */
    static final String SETTINGS = "sg_config.properties";

    private final Unity unity;
    /**
     * Filled only by init; it stays empty if the file cannot be read.
     */
    private final Properties config = new Properties();

    public SGPay(Unity unity, UnityInitCallback callback) {
        this.unity = unity;
    }

    public void init() {
        // A UTF-8 Reader keeps non-Latin pay point names intact, where Properties.load from a raw
        // stream would read ISO 8859-1.
        try (Reader in = new InputStreamReader(unity.activity.getAssets().open(SETTINGS), StandardCharsets.UTF_8)) {
            config.load(in);
        } catch (IOException e) {
            // A missing or unreadable file leaves config empty, so there are no pay points and
            // getConfig gives null for every key.
            e.printStackTrace();
        }
        for (String key : config.stringPropertyNames()) {
            if (key.startsWith("pay.")) {
                // Example: pay.3=Coins, 600 gives index 3, name "Coins" and price 600 fen. The id
                // and the price must parse as int and the value must hold a comma, or init throws.
                int index = Integer.parseInt(key.substring(4));
                String[] point = config.getProperty(key).split(",");
                // Only the price is trimmed. pay.3 and pay.03 both land on index 3, and the one
                // met later in the set's order replaces the other.
                unity.payInfos.put(index, new PayInfo(index, point[0], Integer.parseInt(point[1].trim())));
            }
        }
    }

    public String getPayType() {
        return BuildConfig.FLAVOR;
    }

    public String getConfig(String key) {
        // Null for a key the file lacks, and for every key before init.
        return config.getProperty(key);
    }

    public void exit(final ExitCallback callback) {
        // Not cancelable, so back and outside taps do nothing; the player must press OK or Cancel,
        // and each button calls one callback method.
        new AlertDialog.Builder(unity.activity)
                .setMessage("确定退出游戏吗？")
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        callback.exit();
                    }
                })
                .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        callback.cancel();
                    }
                })
                .show();
    }

    /**
     * The SIM's carrier: 1 China Mobile, 2 China Unicom, 3 China Telecom, 0 none or other.
     */
    public int getSimId() {
        TelephonyManager manager = (TelephonyManager) unity.activity.getSystemService(Context.TELEPHONY_SERVICE);
        String operator = manager == null ? null : manager.getSimOperator();
        // A null manager or a null operator gives 0, and so does any code not listed below.
        if (operator == null) {
            return 0;
        }
        switch (operator) {
            case "46000": case "46002": case "46004": case "46007": case "46008":
                return 1;
            case "46001": case "46006": case "46009":
                return 2;
            case "46003": case "46005": case "46011":
                return 3;
            default:
                return 0;
        }
    }

    public void moreGame() {
    }

    public void onPause() {
    }

    public void onResume() {
    }

    public void resetPay() {
    }

    public void prePay(int index, int[] payIndexs) {
    }
}
