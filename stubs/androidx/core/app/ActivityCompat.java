/*
 * Calls go straight on, without androidx's pre-API-23 fallback.
 */
package androidx.core.app;

import android.app.Activity;
import android.content.Context;

/**
 * Stand-in for androidx.core's ActivityCompat, which is not served where this build reaches: the two
 * calls the app makes, handed on to the framework's own.
 */
public class ActivityCompat {
    public static int checkSelfPermission(Context context, String permission) {
        return context.checkSelfPermission(permission);
    }

    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }
}
