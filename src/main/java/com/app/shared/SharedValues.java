package com.app.shared;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

public class SharedValues
{
	 Context mContext;


	 public SharedValues(Context context)
	 {
		 mContext = context;
	 }

	 private SharedPreferences getPreferences() {
		 return mContext.getSharedPreferences("weltaVio" , Context.MODE_PRIVATE);
	 }

	 public void saveSharedPreference(String key,String value) {
			Log.i("Save ", key+" "+value);
			SharedPreferences.Editor editor = getPreferences().edit();
			editor.putString(key, value);
			editor.commit();
	}

	 // Count of free tests used, stored under the exam id
	 public String getSharedPreferenceKeyCount(String key)
	 {
		 return getPreferences().getString(key, "0");
	 }

	 public String loadSharedPrefrences(String key)
	 {
		 return getPreferences().getString(key, "");
	 }

	 public String loadSharedPreference_UserMobile(String key)
	 {
		 return getPreferences().getString(key, "");
	 }

	 public String getLastDate()
	 {
		 return getPreferences().getString("lastDate", "");
	 }

	 public String getAdvertiseLastDate()
	 {
		 return getPreferences().getString("AdvertiselastDate", "");
	 }

	 public String getSocialWelfareUserNo()
	 {
		 return getPreferences().getString("SocialUserNo", "");
	 }

	 // State and district chosen by stateActivity.getDialog / distActivity.getDialog
	 public String loadSharedPreference_StateId()
	 {
		 return getPreferences().getString("stateid", "");
	 }

	 public String loadSharedPreference_DistrictId()
	 {
		 return getPreferences().getString("DistId", "");
	 }

	 // State, district and taluka chosen by the profile pickers (getStateDialog, getDistrictDialog, getTalukaDialog)
	 public String loadSharedPreference_ProfileStateId()
	 {
		 return getPreferences().getString("ProfileStateId", "");
	 }

	 public String loadSharedPreference_ProfileDistrictId()
	 {
		 return getPreferences().getString("DistrictId", "");
	 }

	 public String loadSharedPreference_ProfileTalukaId()
	 {
		 return getPreferences().getString("ProfileTalukaId", "");
	 }
}
