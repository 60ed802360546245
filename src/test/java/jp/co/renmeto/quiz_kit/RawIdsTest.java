/*
 * Checks that raw resource ids agree between the build's R table and the separate R$raw table
 * class: every raw name in R$raw that is packaged must resolve to the same number in both tables.
 */
package jp.co.renmeto.quiz_kit;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

import jp.mivivia.trainingtoeic.R$raw;

@RunWith(RobolectricTestRunner.class)
public class RawIdsTest {

    @Test
    public void shippedRawResourcesKeepTheNumbersOfTheRawTable() throws Exception {
        assertEquals(R$raw.qk_app_button, R.raw.qk_app_button);
        Context context = RuntimeEnvironment.getApplication();
        int shipped = 0;
        for (Field field : R$raw.class.getFields()) {
            // getIdentifier returns 0 when no raw resource by that name is packaged, so those
            // names are skipped.
            int resID = context.getResources().getIdentifier(field.getName(), "raw", context.getPackageName());
            if (resID != 0) {
                assertEquals(field.getName(), field.getInt(null), resID);
                assertEquals(field.getName(), R.raw.class.getField(field.getName()).getInt(null), resID);
                shipped++;
            }
        }
        // Pins the number of packaged raw resources, so adding or dropping one fails the test.
        assertEquals(22, shipped);
    }
}
