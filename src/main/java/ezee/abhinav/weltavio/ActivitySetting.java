/*
 * Lets the user pick how often a reminder alarm fires (hourly, daily, weekly or none) and keeps
 * that choice in shared preferences. initComponents restores the checked radio button from the
 * stored code and then listens for changes. Each change saves a code and either schedules a
 * repeating broadcast to AlarmSetting or cancels it. The hourly and daily choices disable every
 * child of the group but the last, while weekly and none re-enable them all.
 */
package ezee.abhinav.weltavio;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import ezee.abhinav.General.SharePreferenceEzee;
import ezee.abhinav.Services.AlarmSetting;

public class ActivitySetting extends AppCompatActivity {
    RadioButton rdbtn_one_hr, rdbtn_one_day, rdbtn_one_week, rdbtn_setEnable;
    RadioGroup rdogrp_all;
    SharePreferenceEzee mSharPref;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        initComponents();
    }

    private void initComponents() {
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle(R.string.str_setting);
        rdbtn_one_hr = findViewById(R.id.rdbtn_one_hr);
        rdbtn_one_day = findViewById(R.id.rdbtn_one_day);
        rdbtn_one_week = findViewById(R.id.rdbtn_one_week);
        rdogrp_all = findViewById(R.id.rdogrp_all);
        rdbtn_setEnable = findViewById(R.id.rdbtn_setEnable);

        mSharPref = new SharePreferenceEzee(ActivitySetting.this);
        // Stored codes are 1 hourly, 24 daily and 25 weekly, and any other value restores the none
        // button; restoring only sets checked and enabled state and schedules nothing.
        if (mSharPref.getShowPopToDaySpecial() == 1) {
            rdbtn_one_hr.setChecked(true);
            rdogrp_all.setEnabled(false);
            setDisable();
        } else if (mSharPref.getShowPopToDaySpecial() == 24) {
            rdbtn_one_day.setChecked(true);
            rdogrp_all.setEnabled(false);
            setDisable();
        } else if (mSharPref.getShowPopToDaySpecial() == 25) {
            rdbtn_one_week.setChecked(true);
            setEnable();
        } else {
            rdbtn_setEnable.setChecked(true);
            setEnable();
        }

        // Registered after the restore above, so those setChecked calls neither save nor
        // reschedule.
        rdogrp_all.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                RadioButton radioButton = findViewById(checkedId);
                switch (checkedId) {
                    case R.id.rdbtn_one_day:
                        if (radioButton.isChecked()) {
                            mSharPref.saveShowPopToDaySpecial(24);
                            // A day is 86,400,000 ms and a week 604,800,000 ms; both fit in int,
                            // so these int products do not overflow before widening to long.
                            setAlarm(24 * 60 * 60 * 1000);
                            setDisable();
                        }
                        break;
                    case R.id.rdbtn_one_hr:
                        if (radioButton.isChecked()) {
                            mSharPref.saveShowPopToDaySpecial(1);
                            setAlarm(1 * 60 * 60 * 1000);
                            setDisable();
                        }
                        break;
                    case R.id.rdbtn_one_week:
                        if (radioButton.isChecked()) {
                            mSharPref.saveShowPopToDaySpecial(25);
                            setAlarm(7 * 24 * 60 * 60 * 1000);
                            setEnable();
                        }
                        break;
                    case R.id.rdbtn_setEnable:
                        if (radioButton.isChecked()) {
                            mSharPref.saveShowPopToDaySpecial(0);
                            AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
                            // Cancels by building a PendingIntent equal to the one setAlarm uses
                            // (same receiver class, request code 0), which is what AlarmManager
                            // matches on.
                            alarmManager.cancel(PendingIntent.getBroadcast(ActivitySetting.this, 0, new Intent(ActivitySetting.this, AlarmSetting.class), 0));
                            setEnable();
                        }
                        break;
                }
            }
        });
    }

    private void setDisable() {
        int childs = rdogrp_all.getChildCount();
        // Stops one short of the child count, so the last child stays enabled; the cast requires
        // every child to be a RadioButton.
        for (int indx = 0; indx < childs - 1; indx++) {
            ((RadioButton) rdogrp_all.getChildAt(indx)).setEnabled(false);
        }
    }

    private void setEnable() {
        int childs = rdogrp_all.getChildCount();
        for (int indx = 0; indx < childs; indx++) {
            ((RadioButton) rdogrp_all.getChildAt(indx)).setEnabled(true);
        }
    }

    private void setAlarm(long frequency) {
        AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);

        long interval = frequency; // chosen frequency in millis

        Intent intent = new Intent(ActivitySetting.this, AlarmSetting.class);
        // The same intent and request code 0 are used each time, so a new setRepeating replaces
        // the earlier alarm instead of adding a second one.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(ActivitySetting.this, 0, intent, 0);
        // The first trigger is one frequency from now in wall-clock millis, and the alarm repeats
        // at the chosen frequency.
        alarmManager.setRepeating(AlarmManager.RTC, System.currentTimeMillis() + frequency, interval, pendingIntent);
        Toast.makeText(this, "Alarm is set", Toast.LENGTH_SHORT).show();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home runs onBackPressed and then still falls through to the superclass call.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
}
