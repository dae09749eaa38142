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
}
