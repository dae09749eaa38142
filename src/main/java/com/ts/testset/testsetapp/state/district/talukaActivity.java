/*
 * Shows the talukas of a district in a Dialog and looks up taluka names through DBCityAdaptor.
 * getDialog and getTalukaDialog each create the adaptor and call getDataTaluka to fill the
 * parallel taluka_id and taluka_name arrays. They then list the names, and on a tap they save
 * taluka_id[position] through SharedValues, copy the name into the EditText and dismiss the
 * dialog. getTalukaName opens its own adaptor and queries by id. The two dialogs differ only in
 * the preference key, "TalukaId" or "ProfileTalukaId".
 */
package com.ts.testset.testsetapp.state.district;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;

import com.app.shared.SharedValues;

import ezee.abhinav.weltavio.R;

public class talukaActivity {
	
	/**
	 * Assigned by both dialog methods just before getDataTaluka, which needs it to be non-null.
	 */
	DBCityAdaptor adapter;
	ListView list;
	
	
	
	/**
	 * Index-aligned with taluka_name, so a tapped list position selects the matching id.
	 */
	String[] taluka_id;
	String[] taluka_name;
	
	long i;
	String itemName;
	Context context;
	Activity activity;
	
	long stateId=0;
	
	
	public talukaActivity(Context context, Activity activity) {
		this.context=context;
		this.activity=activity;
	}
	
	
	/**
	 * Returns "" immediately; the choice is delivered later through the EditText and the
	 * "TalukaId" preference. It reuses the district layout and list id. Exceptions during setup
	 * are printed and the dialog is not shown.
	 */
	public String getDialog(final EditText eadmdate, long distId) {
        try {

            final Dialog dialog = new Dialog(activity);
            dialog.setContentView(R.layout.dist);
            dialog.setTitle("TALUKA List");
            final ListView list = dialog.findViewById(R.id.listView1);
            adapter = new DBCityAdaptor(context);
            
            // Loads taluka_name before the ArrayAdapter is built from it.
            getDataTaluka(distId);
            
            ArrayAdapter<String> adp = new ArrayAdapter<String>(activity,
                    R.layout.simple_textview, taluka_name);

            list.setAdapter(adp);

            list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                public void onItemClick(AdapterView<?> paret, View arg1,
                        int position, long arg3) {
                    i = list.getSelectedItemId();
                    itemName = (String) list.getItemAtPosition(position);
                    
                    // Reads the field at tap time, so a later getDataTaluka call would change
                    // which id a position maps to.
                    new SharedValues(context).saveSharedPreference("TalukaId", taluka_id[position]);
                    
                    Log.i("rrrrrrrr", itemName);
                    eadmdate.setText(itemName);

                    dialog.dismiss(); // dismiss the dialogue

                }
            });
            dialog.show();

       
      
    } 
   
		
		
		catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    
	}

	
	
	
	/**
	 * Identical to getDialog apart from saving the id under "ProfileTalukaId".
	 */
	public String getTalukaDialog(final EditText eadmdate, long distId) {
        try {

            final Dialog dialog = new Dialog(activity);
            dialog.setContentView(R.layout.dist);
            dialog.setTitle("TALUKA List");
            final ListView list = dialog.findViewById(R.id.listView1);
            adapter = new DBCityAdaptor(context);
            
            getDataTaluka(distId);
            
            ArrayAdapter<String> adp = new ArrayAdapter<String>(activity,
                    R.layout.simple_textview, taluka_name);

            list.setAdapter(adp);

            list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                public void onItemClick(AdapterView<?> paret, View arg1,
                        int position, long arg3) {
                    i = list.getSelectedItemId();
                    itemName = (String) list.getItemAtPosition(position);
                    
                    new SharedValues(context).saveSharedPreference("ProfileTalukaId", taluka_id[position]);
                    
                    Log.i("rrrrrrrr", itemName);
                    eadmdate.setText(itemName);

                    dialog.dismiss(); // dismiss the dialogue

                }
            });
            dialog.show();

       
      
    } 
   
		
		
		catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    
	}
	
	
	
	
	
	
	
	
	
	
	  
	
	    
	    
	    /**
	     * The long distId is turned into text for the query; for example 12 becomes "12". Both
	     * arrays are sized from the cursor count, so a district with no talukas yields empty
	     * arrays and an empty list.
	     */
	    public void getDataTaluka(long distId) {

	        DBCityAdaptor db = adapter.open();

	        Cursor u = db.getTaluka(String.valueOf(distId));
	        Log.i("c1", "" + u.getCount());
	        
	        Log.i("id", "" + distId);
	        
	        taluka_id = new String[u.getCount()];
	        taluka_name = new String[u.getCount()];
	        
	        if (u.getCount() > 0) {

	            if (u.moveToFirst()) {
	                int i = 0;
	                do {
	                	// Writing id and name at the same index keeps each row paired.
	                	taluka_id[i] = u.getString(u.getColumnIndex("taluka_id"));
	                	taluka_name[i] = u.getString(u.getColumnIndex("taluka_name"));
	                    Log.i("getData dist_id", "" + u.getString(u.getColumnIndex("taluka_id")));

	                    Log.i("getData dist_name", "" + u.getString(u.getColumnIndex("taluka_name")));

	                    i++;
	                } while (u.moveToNext());
	            }
	        }
	        u.close();
	        db.close();

	    }


	    
	    
	    /**
	     * Returns "" for a null id or when nothing matches, or the last matching row's name when
	     * there are several.
	     */
	    public String getTalukaName(String id) {
			DBCityAdaptor db = new DBCityAdaptor(context).open();

			String Student_name = "";
	    	if(id != null)
	    	{
	    		
	    		Cursor cursor = db.getTalukaName(id);
	    		if (cursor.getCount() > 0) {

	    			if (cursor.moveToFirst()) {
	    				do {

	    					Student_name = cursor.getString(cursor.getColumnIndex("taluka_name"));
	    				
	    				} while (cursor.moveToNext());
	    			}
	    		}
	    		cursor.close();



	    	}

			db.close();
			return Student_name;		
		}
	    
	    
	    
		private void clearSharedPreference()
	    {
	    	SharedPreferences appdata = context.getSharedPreferences("DrugShared", Context.MODE_PRIVATE);
	    	SharedPreferences.Editor edit = appdata.edit();
	    	edit.clear();
	    }


}
