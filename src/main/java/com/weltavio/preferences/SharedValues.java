/*
 * Saves string values in the app's private preferences file "weltaVio" and reads one back.
 * getLastDate returns the value stored under "lastDate" by saveSharedPreferences, or an empty
 * string while that key has never been saved.
 */
package com.weltavio.preferences;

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
	 
	 public void saveSharedPreferences(String key,String value) {
			Log.i("Save ", key+" "+value);
			SharedPreferences sharedPreferences = mContext.getSharedPreferences("weltaVio" , Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = sharedPreferences.edit();
			editor.putString(key, value);
			// commit writes to disk synchronously, so a getLastDate call made right after sees the
			// new value.
			editor.commit();
	}
	 
	 public String getLastDate()
	 {
		 String lastDate="";
		 SharedPreferences sharedPreferences = mContext.getSharedPreferences("weltaVio" , Context.MODE_PRIVATE);
		 lastDate = sharedPreferences.getString("lastDate", "");
		 return lastDate;
	 }
}
