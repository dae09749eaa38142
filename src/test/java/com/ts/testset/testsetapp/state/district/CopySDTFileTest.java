package com.ts.testset.testsetapp.state.district;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.Cursor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

import ezee.abhinav.AllBeans.Beans;

@RunWith(RobolectricTestRunner.class)
public class CopySDTFileTest {

    @Test
    public void shippedDatabase_givesTheStateDistrictTalukaAndCityLists() {
        Context context = RuntimeEnvironment.getApplication();
        assertTrue(new CopySDTFile(context).copyFile());
        DBCityAdaptor adaptor = new DBCityAdaptor(context);

        ArrayList<Beans> states = adaptor.getAllState();
        // All states, by name: the registration form preselects the 21st, Maharashtra
        assertEquals(36, states.size());
        assertEquals("Maharashtra", states.get(20).getStateNM());
        int maharashtra = states.get(20).getStateID();

        ArrayList<Beans> districts = adaptor.getDistNam(maharashtra);
        assertEquals(2, districts.size());
        assertEquals("Nashik", districts.get(0).getDistNM());
        ArrayList<Beans> talukas = adaptor.getTalNam(districts.get(1).getDistID());
        assertEquals("Haveli", talukas.get(0).getTalNM());
        assertEquals(maharashtra, adaptor.getStId("Pune"));
        assertEquals("Maharashtra", adaptor.getStatName(String.valueOf(maharashtra)));

        Cursor cities = adaptor.getCity(talukas.get(0).getTalID());
        assertEquals(2, cities.getCount());
        cities.close();
        adaptor.close();
    }
}
