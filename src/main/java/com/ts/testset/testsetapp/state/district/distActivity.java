/*
 * Shows district pick-lists for a given state in a Dialog and looks up district names and ids
 * through DBCityAdaptor. getDialog and getDistrictDialog each create the adaptor and call
 * getDataDist to fill the parallel dist_id and dist_name arrays. They then bind dist_name to the
 * list, and on a tap they save dist_id[position] through SharedValues, write the name into the
 * given EditText and close the dialog. getDistrictName reuses the same arrays to map a list
 * position back to a name, while getDistName and getDistId open their own adaptor and query by
 * key. The adapter field must be set before getDataDist runs, and every caller in this class sets
 * it first.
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

public class distActivity {
	
	/**
	 * Set by each dialog method and by getDistrictName just before getDataDist, which opens it; it
	 * is replaced on every such call.
	 */
	DBCityAdaptor adapter;
	ListView list;
	
	/**
	 * Parallel to dist_name: the same index refers to the same cursor row, so a list position maps
	 * straight to its id.
	 */
	String[] dist_id;
	String[] dist_name;
	
	long i;
	String itemName;
	Context context;
	Activity activity;
	
	long stateId=0;
	
	
	public distActivity(Context context, Activity activity) {
		this.context=context;
		this.activity=activity;
	}
	
	
	/**
	 * Returns "" at once; the chosen district reaches the caller only through the EditText and the
	 * "DistId" preference once the user taps a row. Any exception while building the dialog is
	 * printed and the dialog is not shown.
	 */
	public String getDialog(final EditText eadmdate, long stateId) {
        try {

            final Dialog dialog = new Dialog(activity);
            dialog.setContentView(R.layout.dist);
            dialog.setTitle("Dist List");
            final ListView list = dialog.findViewById(R.id.listView1);
            adapter = new DBCityAdaptor(context);
            
            // Must run before the ArrayAdapter is built, because dist_name stays null until this
            // fills it.
            getDataDist(stateId);
            
            ArrayAdapter<String> adp = new ArrayAdapter<String>(activity,
                    R.layout.simple_textview, dist_name);

            list.setAdapter(adp);

            list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                public void onItemClick(AdapterView<?> paret, View arg1,
                        int position, long arg3) {
                    i = list.getSelectedItemId();
                    itemName = (String) list.getItemAtPosition(position);
                    
                    // The handler reads the fields at tap time, so dist_id[position] lines up with
                    // the shown list only while no later getDataDist call has replaced the arrays.
                    new SharedValues(context).saveSharedPreference("DistId", dist_id[position]);
                    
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
	 * Maps a numeric position string to a district name by reloading the list for stateId; for
	 * example "2" gives the third row in cursor order. A non-numeric string or an index past the
	 * end is caught, and null is returned.
	 */
	public String getDistrictName(String position, int stateId) {

		String district = null;

		try {

			adapter = new DBCityAdaptor(context);

			int pos = Integer.parseInt(position);

			getDataDist(stateId);

			district = dist_name[pos];

		} catch (Exception e) {

			e.printStackTrace();
		}
		return district;

	}
	
	
	/**
	 * Same flow as getDialog, except that the picked id is saved under "DistrictId" instead of
	 * "DistId".
	 */
	public String getDistrictDialog(final EditText eadmdate, long stateId) {
        try {

            final Dialog dialog = new Dialog(activity);
            dialog.setContentView(R.layout.dist);
            dialog.setTitle("Dist List");
            final ListView list = dialog.findViewById(R.id.listView1);
            adapter = new DBCityAdaptor(context);
            
            getDataDist(stateId);
            
            ArrayAdapter<String> adp = new ArrayAdapter<String>(activity,
                    R.layout.simple_textview, dist_name);

            list.setAdapter(adp);

            list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                public void onItemClick(AdapterView<?> paret, View arg1,
                        int position, long arg3) {
                    i = list.getSelectedItemId();
                    itemName = (String) list.getItemAtPosition(position);
                    
                    new SharedValues(context).saveSharedPreference("DistrictId", dist_id[position]);
                    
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
	     * Requires adapter to be non-null, since it calls adapter.open(). The arrays are sized
	     * from the cursor count, so with no rows both become empty arrays rather than null, and
	     * the dialog list shows nothing.
	     */
	    public void getDataDist(long stateId) {

	        DBCityAdaptor db = adapter.open();

	        Cursor u = db.getDist(stateId);
	        Log.i("c1", "" + u.getCount());
	        
	        Log.i("id", "" + stateId);
	        
	        dist_id = new String[u.getCount()];
	        dist_name = new String[u.getCount()];
	        
	        if (u.getCount() > 0) {

	            if (u.moveToFirst()) {
	                int i = 0;
	                do {
	                	// Each row fills the same index i in both arrays, keeping them aligned
	                	// with cursor order.
	                	dist_id[i] = u.getString(u.getColumnIndex("dist_id"));
	                	dist_name[i] = u.getString(u.getColumnIndex("dist_name"));
	                    Log.i("getData dist_id", "" + u.getString(u.getColumnIndex("dist_id")));

	                    Log.i("getData dist_name", "" + u.getString(u.getColumnIndex("dist_name")));

	                    i++;
	                } while (u.moveToNext());
	            }
	        }
	        // Once the cursor and database are closed here, the arrays hold the only copy of the
	        // loaded rows.
	        u.close();
	        db.close();

	    }


	    
	    
	    /**
	     * Returns "" when id is null or no row matches; if several rows match, the loop leaves the
	     * last one's name.
	     */
	    public String getDistName(String id) {
			DBCityAdaptor db = new DBCityAdaptor(context).open();

			String Student_name = "";
	    	if(id != null)
	    	{
	    		
	    		Cursor cursor = db.getDistName(id);
	    		if (cursor.getCount() > 0) {

	    			if (cursor.moveToFirst()) {
	    				do {

	    					Student_name = cursor.getString(cursor.getColumnIndex("dist_name"));
	    				
	    				} while (cursor.moveToNext());
	    			}
	    		}
	    		cursor.close();



	    	}

			db.close();
			return Student_name;		
		}
	    
	    
		
	    
	    
	    /**
	     * Returns 0 when no row matches; with several rows, the last dist_id read wins. Unlike
	     * getDistName, it does not check id for null, and it uses the context passed in rather
	     * than the field.
	     */
	    public int getDistId(String id, String taluka, Context context) {
			DBCityAdaptor db = new DBCityAdaptor(context).open();

			int dist_id=0;
	    	
	    		
	    		Cursor cursor = db.getDistId(id, taluka);
	    		if (cursor.getCount() > 0) {

	    			if (cursor.moveToFirst()) {
	    				do {

	    					dist_id = cursor.getInt(cursor.getColumnIndex("dist_id"));
	    				} while (cursor.moveToNext());
	    			}
	    		}



	    	
			cursor.close();
			db.close();
			return dist_id;
	    		
			
		}
	    
	    
		private void clearSharedPreference()
	    {
	    	SharedPreferences appdata = context.getSharedPreferences("DrugShared", Context.MODE_PRIVATE);
	    	SharedPreferences.Editor edit = appdata.edit();
	    	edit.clear();
	    }


}
