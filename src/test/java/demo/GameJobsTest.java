/*
 * Makes each of the game's bridge calls on a freshly launched main screen with permissions
 * granted, and reads the printed output through GameHost. release() turns
 * CrossInterfaceImpl.isTest off after launch. restore() then turns it back on, resets MetaApi's
 * pay result to cancel and clears meta.user after every test, because all three are static and
 * would leak into the next test.
 */
package demo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;

import com.meta.android.mpg.common.EventResult;
import com.meta.android.mpg.common.MetaApi;
import com.sg.brironor.unity.SGUnity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.Random;

/** The game's calls, made on the main screen as the app launches it. */
@RunWith(RobolectricTestRunner.class)
public class GameJobsTest {
    private final GameHost host = new GameHost();

    @After
    public void restore() {
        CrossInterfaceImpl.isTest = true;
        MetaApi.setPayResult(EventResult.ERROR_PAY_CANCEL);
        System.clearProperty("meta.user");
    }

    private Activity release() throws Exception {
        Activity main = host.launch(true);
        // Switched off only after launch, so only the calls the test makes afterwards run as
        // release.
        CrossInterfaceImpl.isTest = false;
        return main;
    }

    @Test
    public void loginAsA233UserAsksNoAgeAndOrdersInTheirName() throws Exception {
        // With meta.user set, the test expects login to succeed: no dialog shows, and the order
        // names the player as nickName.
        System.setProperty("meta.user", "player");
        release();
        assertFalse(host.answer("", true));
        CrossInterfaceImpl.pay(1);
        assertTrue(host.heard().contains("nickName=player"));
    }

    @Test
    public void failedLoginAsksTheAgeUntilAnsweredAndTheAgeBoundsPurchases() throws Exception {
        release();
        // Without meta.user, the age dialog shows: the empty answer asks again, 12 is kept, and
        // then no dialog remains.
        assertTrue(host.answer("", true));
        assertTrue(host.answer("12", true));
        assertFalse(host.answer("", true));
        // At age 12, pay point 3 is refused before MetaApi is reached, while pay point 2 reaches
        // it and comes back unpaid as -1.
        CrossInterfaceImpl.pay(3);
        assertTrue(host.heard("pay", "fail"));
        assertFalse(host.heard().contains("MetaApi.pay order"));
        CrossInterfaceImpl.pay(2);
        assertTrue(host.heard("pay", "-1"));
    }

    @Test
    public void payInTestModeAnswersAtOnce() throws Exception {
        host.launch(true);
        // In test mode, the String overload answers pay at once, with no payment flow.
        CrossInterfaceImpl.pay("1");
        assertTrue(host.heard("pay", ""));
    }

    @Test
    public void payInReleaseSignsTheOrderAndAnswersTheIdWhenPaidAndMinusOneWhenNot() throws Exception {
        release();
        CrossInterfaceImpl.pay(1);
        assertTrue(host.heard("pay", "-1"));
        assertTrue(host.heard().matches("(?s).*orderId=\\w+.*sign=[0-9a-f]{32}.*"));
        // Once MetaApi is set to succeed, the game hears the pay point id itself.
        MetaApi.setPayResult(EventResult.SUCCESS);
        CrossInterfaceImpl.pay(2);
        assertTrue(host.heard("pay", "2"));
    }

    @Test
    public void pay2ReportsThroughPayUtilsAndFinishesTheHelper() throws Exception {
        host.launch(true);
        CrossInterfaceImpl.pay(2);
        // Pay 2 is started first, and pay2 then gets a separate helper activity; the test expects
        // id 2 to be reported and the helper to be finishing.
        Activity helper = Robolectric.buildActivity(Activity.class).setup().get();
        MetaApi.setPayResult(EventResult.SUCCESS);
        CrossInterfaceImpl.pay2(helper);
        assertTrue(host.heard("pay", "2"));
        assertTrue(helper.isFinishing());
    }

    @Test
    public void rewardVideoAnswersAtOnceInTestModeAndForwardsTheVideosEventsInRelease() throws Exception {
        host.launch(true);
        CrossInterfaceImpl.showVideo("1");
        assertTrue(host.heard("showVideo", "0"));
        CrossInterfaceImpl.isTest = false;
        CrossInterfaceImpl.showVideo(1);
        String heard = host.heard();
        assertTrue(heard.contains("MetaAdApi shows video 999000000"));
        // The output must end in these exact lines, so the order of the last values the game hears
        // is checked too.
        assertTrue(heard.endsWith("showVideo(0)\nJS <- CrossInterfaceImpl.showVideo(0)\nJS <- CrossInterfaceImpl.showVideo(2)\n"));
    }

    @Test
    public void aSecondInterstitialInsideAdClose3IsSkipped() throws Exception {
        host.launch(true);
        // The second call comes right after the first, and indexOf equals lastIndexOf only when
        // the interstitial line is printed once.
        CrossInterfaceImpl.showInterstital();
        CrossInterfaceImpl.showInterstital();
        String heard = host.heard();
        assertEquals(heard.indexOf("MetaAdApi shows interstitial"), heard.lastIndexOf("MetaAdApi shows interstitial"));
        assertTrue(heard.contains("MetaAdApi shows interstitial 999000003"));
    }

    @Test
    public void onlineSettingsComeFromTheShippedFile() throws Exception {
        host.launch(true);
        assertEquals(1, CrossInterfaceImpl.initSGManager());
        assertEquals(1, CrossInterfaceImpl.getkbz1());
        assertTrue(CrossInterfaceImpl.isAD());
        assertEquals(50, CrossInterfaceImpl.getVideoRate());
        // rnd is replaced by a Random with a fixed nextInt, so the dial is deterministic: at a
        // video rate of 50, 98 turns it on and 100 turns it off.
        CrossInterfaceImpl.rnd = new Random() {
            @Override
            public int nextInt() {
                return 2 * 49;
            }
        };
        assertTrue(CrossInterfaceImpl.getDial());
        CrossInterfaceImpl.rnd = new Random() {
            @Override
            public int nextInt() {
                return 2 * 50;
            }
        };
        assertFalse(CrossInterfaceImpl.getDial());
        // A unity whose only setting is dial=1 makes every other key null, and the test then
        // expects a video rate of 0 and no dial.
        CrossInterfaceImpl.me.unity = new SGUnity(CrossInterfaceImpl.me, null) {
            @Override
            public String getConfig(String key) {
                return "dial".equals(key) ? "1" : null;
            }
        };
        assertEquals(0, CrossInterfaceImpl.getVideoRate());
        assertFalse(CrossInterfaceImpl.getDial());
    }

    @Test
    public void channelIsM233() throws Exception {
        host.launch(true);
        assertEquals("m233", CrossInterfaceImpl.getName());
        assertFalse(CrossInterfaceImpl.isOppo());
        assertFalse(CrossInterfaceImpl.isVivo());
        assertFalse(CrossInterfaceImpl.isNosdk());
    }

    @Test
    public void lostOrdersAreLeftAloneOnM233() throws Exception {
        Activity main = host.launch(true);
        // A stored lost order must survive buDan and huaweiOrder untouched on this channel.
        main.getSharedPreferences("lost_order", Context.MODE_PRIVATE).edit().putString("order1", "3").commit();
        assertEquals("-1", CrossInterfaceImpl.buDan());
        CrossInterfaceImpl.huaweiOrder();
        assertEquals("3", main.getSharedPreferences("lost_order", Context.MODE_PRIVATE).getString("order1", null));
    }

    @Test
    public void exitAsksAndCancelKeepsTheGame() throws Exception {
        Activity main = host.launch(true);
        assertTrue(CrossInterfaceImpl.exitGameShow());
        CrossInterfaceImpl.exitGame();
        assertTrue(host.answer(null, false));
        assertFalse(main.isFinishing());
    }

    @Test
    public void resumeAfterAPauseTellsTheGameHowLongOnce() throws Exception {
        host.launch(true);
        assertFalse(CrossInterfaceImpl.getResume());
        // The shadow clock moves 3 seconds between pause and resume, so AppActivity measures 3000
        // ms; getPauseTime reads it back as 3, and getResume is true only once.
        host.controller.pause();
        ShadowSystemClock.advanceBy(Duration.ofSeconds(3));
        host.controller.resume();
        assertTrue(CrossInterfaceImpl.getResume());
        assertEquals(3, CrossInterfaceImpl.getPauseTime());
        assertFalse(CrossInterfaceImpl.getResume());
    }
}
