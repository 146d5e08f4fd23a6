/*
 * Checks isLimitMoney at the edge of each age band.
 */
package com.sg.brironor.unity;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FcmUtilsTest {
    @Test
    public void theKnownAgeBoundsEachPurchaseAndAnUnknownOnePays() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Before any age is stored, even 100000 fen passes.
        assertEquals(true, FcmUtils.isLimitMoney(activity, 100000));
        // Each row is age, price in fen, and allowed (1) or refused (0), set on a band edge: age 8
        // may pay 5000, but age 15 may not pay 5001.
        int[][] agePriceAllowed = {{7, 1, 0}, {8, 5000, 1}, {15, 5001, 0}, {16, 10000, 1}, {17, 10001, 0}, {18, 100000, 1}};
        for (int[] check : agePriceAllowed) {
            // commit writes synchronously, so the very next read sees the new age.
            activity.getSharedPreferences("fcm", Context.MODE_PRIVATE).edit().putInt("age", check[0]).commit();
            assertEquals("age " + check[0] + ", " + check[1] + " fen", check[2] == 1, FcmUtils.isLimitMoney(activity, check[1]));
        }
    }
}
