/*
 * Checks the agreement screen end to end: openYinsi from the main screen opens YhxyActivity, which
 * shows the yhxy text and finishes on close.
 */
package demo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.leyou.channel.sdk.YhxyActivity;
import com.sg.telraFen.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class YhxyTest {
    @Test
    public void openYinsiShowsTheAgreementAndCloseFinishesIt() throws Exception {
        GameHost host = new GameHost();
        Activity main = host.launch(true);
        CrossInterfaceImpl.openYinsi();
        // follow picks up the activity that openYinsi started from the main screen.
        Activity agreement = host.follow(main);
        assertEquals(YhxyActivity.class, agreement.getClass());
        TextView text = agreement.findViewById(R.id.yhxyTxt);
        assertEquals(agreement.getString(R.string.yhxy), text.getText().toString());
        // A blank resource would pass the equality check above, so the length is checked as well.
        assertTrue(text.getText().length() > 0);
        agreement.findViewById(R.id.btnClose).performClick();
        assertTrue(agreement.isFinishing());
    }
}
