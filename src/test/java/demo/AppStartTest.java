/*
 * Launches once denying and once granting, and expects the same three permissions to be asked and
 * the main screen to be reached either way. It also pins the shipped app and ad settings and the
 * channel name.
 */
package demo;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.Manifest;
import android.app.Activity;

import com.sg.brironor.statistics.Constants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    @Test
    public void launcherAsksThreePermissionsAndReachesMainScreenGrantedOrDenied() throws Exception {
        for (boolean grant : new boolean[]{false, true}) {
            // A fresh host each round, so each launch has its own output and its own permission
            // request.
            GameHost host = new GameHost();
            Activity main = host.launch(grant);
            assertArrayEquals(new String[]{Manifest.permission.READ_PHONE_STATE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION}, host.asked);
            assertEquals(AppActivity.class, main.getClass());
            assertEquals("YOUR_APP_KEY", Constants.APP_ID);
            assertEquals(999000000, Constants.RWDVd_POS_ID);
            assertEquals(999000003, Constants.INSERT_POS_ID);
            assertEquals("m233", CrossInterfaceImpl.getName());
        }
    }
}
