/*
 * Runs one player session under Robolectric. launch answers the launcher's permission request with
 * all granted or all denied and follows the started activities to the main screen; answer works
 * the newest dialog, and heard reads what was printed. The constructor swaps System.out for a tee,
 * so a host hears only output printed after it was made, until a newer host takes over.
 */
package demo;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.widget.EditText;

import com.sg.brironor.statistics.RequestPermissionsActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

/**
 * Plays the host's and the engine's part: launches the app as Android does, answers its permission
 * request and dialogs, and keeps what the game's JavaScript hears, still printing it.
 */
class GameHost {
    /** The console as the test run has it, before any host's tee: each host wraps this, not the last host's. */
    private static final PrintStream CONSOLE = System.out;
    private final ByteArrayOutputStream heard = new ByteArrayOutputStream();
    String[] asked;
    /** Drives the last activity opened. */
    ActivityController<? extends Activity> controller;

    GameHost() {
        System.setOut(new PrintStream(new OutputStream() {
            @Override
            public void write(int b) {
                // Single bytes go through the array write, so each byte reaches both the console
                // and the buffer.
                write(new byte[]{(byte) b}, 0, 1);
            }

            @Override
            public void write(byte[] b, int off, int len) {
                CONSOLE.write(b, off, len);
                heard.write(b, off, len);
            }
        }, true, StandardCharsets.UTF_8));
    }

    /** Starts the launcher activity, answers the permissions it asks for and returns the main screen. */
    Activity launch(boolean grant) throws Exception {
        Activity splash = Robolectric.buildActivity(RequestPermissionsActivity.class,
                new Intent(Intent.ACTION_MAIN)).setup().get();
        // Read from the shadow, because Robolectric records requestPermissions instead of showing
        // a prompt.
        asked = shadowOf(splash).getLastRequestedPermission().requestedPermissions;
        int[] results = new int[asked.length];
        Arrays.fill(results, grant ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
        if (grant) {
            // Granting in the shadow application as well makes later permission checks agree with
            // the results handed back.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked);
        }
        splash.onRequestPermissionsResult(100, asked, results);
        return follow(splash);
    }

    /** Follows each activity that from starts, as Android would open it, to the last one. */
    Activity follow(Activity from) throws Exception {
        // Runs posted main-looper work first, so starts made from callbacks are already recorded.
        idle();
        Intent next;
        while ((next = shadowOf(from).getNextStartedActivity()) != null) {
            // Starts without a component are skipped, and the next recorded start is taken.
            if (next.getComponent() != null) {
                Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
                controller = Robolectric.buildActivity(type, next).setup();
                // Recurses into the new activity and returns the last one reached; controller is
                // left driving it.
                return follow(controller.get());
            }
        }
        return from;
    }

    /** Types into the dialog that shows, if it has a field, and presses OK or Cancel; false when none shows. */
    boolean answer(String text, boolean ok) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        if (dialog == null || !dialog.isShowing()) {
            return false;
        }
        // A non-null text needs a dialog whose view is an EditText, such as the age dialog.
        if (text != null) {
            ((EditText) shadowOf(dialog).getView()).setText(text);
        }
        dialog.getButton(ok ? AlertDialog.BUTTON_POSITIVE : AlertDialog.BUTTON_NEGATIVE).performClick();
        // Lets the click's posted work, such as a follow-up dialog, run before the caller looks
        // again.
        idle();
        return true;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** All the game has heard and the stand-ins have printed so far. */
    String heard() {
        idle();
        return heard.toString(StandardCharsets.UTF_8);
    }

    boolean heard(String function, String value) {
        // Matches one printed call, such as JS <- CrossInterfaceImpl.pay(2), anywhere in the
        // output so far.
        return heard().contains("JS <- CrossInterfaceImpl." + function + "(" + value + ")");
    }
}
