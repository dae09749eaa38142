package com.app.shared;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class SharedValuesTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void freeTestCountStartsAtZeroAndIsKeptPerExam() {
        SharedValues values = new SharedValues(context);
        assertEquals("0", values.getSharedPreferenceKeyCount("88"));
        values.saveSharedPreference("88", "3");
        assertEquals("3", new SharedValues(context).getSharedPreferenceKeyCount("88"));
        assertEquals("0", values.getSharedPreferenceKeyCount("96"));
    }

    @Test
    public void pickersAndDatesAreReadUnderTheKeysTheySaveTo() {
        SharedValues values = new SharedValues(context);
        values.saveSharedPreference("DistrictId", "12");   // distActivity.getDistrictDialog
        values.saveSharedPreference("DistId", "7");        // distActivity.getDialog
        values.saveSharedPreference("lastDate", "2026-12-01");
        values.saveSharedPreference("SocialUserNo", "9876543210");
        assertEquals("12", values.loadSharedPreference_ProfileDistrictId());
        assertEquals("7", values.loadSharedPreference_DistrictId());
        assertEquals("2026-12-01", values.getLastDate());
        assertEquals("9876543210", values.getSocialWelfareUserNo());
        assertEquals("", values.getAdvertiseLastDate());
    }
}
