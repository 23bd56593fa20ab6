/*
 * Saves two expenses of one category on one date, then sums whatever listByDateRange returns for a
 * window around that time and expects both amounts.
 */
package com.fensazo.jizhangquannengwang.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.fensazo.jizhangquannengwang.bean.WritePenBeanEA;
import com.fensazo.jizhangquannengwang.ui.SettingsStore;
import com.raizlabs.android.dbflow.config.FlowManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Date;

/** listByDateRange feeds AssetStewardActivity's net of the day: every bill in the range counts. */
@RunWith(RobolectricTestRunner.class)
public class DayNetTest {
    @Test
    public void twoBillsOfOneCategoryBothCount() throws Exception {
        // DBFlow must be initialised and a user id set before any save or query, because bill
        // reads are filtered by the current user.
        FlowManager.init(RuntimeEnvironment.getApplication());
        SettingsStore.getInstance().setUserId(0);
        Date day = new Date();
        assertTrue(WritePenDataAccess.saveRecord(10, 0, "餐饮", "现金", day, "100", ""));
        // Without the pause both saves could get the same time key, and 10 + 15 would not reach
        // 25.
        Thread.sleep(2);
        assertTrue(WritePenDataAccess.saveRecord(15, 0, "餐饮", "现金", day, "100", ""));
        double sum = 0;
        // The window runs one minute either side of the bill date.
        for (WritePenBeanEA b : WritePenDataAccess.listByDateRange(new Date(day.getTime() - 60000), new Date(day.getTime() + 60000))) {
            sum += b.getWp_amount_money();
        }
        assertEquals(25.0, sum, 0);
    }
}
