/*
 * Offers a state pick-list in a Dialog and looks up state names and ids through DBCityAdaptor.
 * getStateDialog and getDialog each create the adaptor and call getData to load the parallel
 * state_id and state_name arrays. They then show the names, and on a tap they save
 * state_id[position] through SharedValues, put the name into the given EditText and dismiss the
 * dialog. getStateName(String) reuses the loaded arrays to turn a position into a name, while
 * getStateName(String, Context) and getStateId open their own adaptor and query rows by id. The
 * two dialog methods differ in the preference key and in which field holds the chosen id.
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

public class stateActivity {
	
	DBCityAdaptor adapter;
	ListView list;
		
	
	String[] state_id;
	String[] state_name;
	
	String[] dist_id;
	String[] dist_name;
	
	String[] city_id;
	String[] city_name;
	
	String[] taluka_id;
	String[] taluka_name;
	
	long i;
	String itemName;
	Context context;
	Activity activity;
	
	/**
	 * strStateId is set by getDialog's handler and StateId by getStateDialog's; each keeps the
	 * last id picked through that dialog.
	 */
	String strStateId = "";
	String StateId = "";
	
	int pos = 0;
	
	
	public stateActivity(Context context, Activity activity) {
		this.context=context;
		this.activity=activity;
	}
	
	
	/**
	 * Returns "" straight away; the picked state arrives later through the EditText and the
	 * "ProfileStateId" preference. Errors while building the dialog are printed and the dialog is
	 * not shown.
	 */
	public String getStateDialog(final EditText eadmdate) {
        try {

            final Dialog dialog = new Dialog(activity);
            dialog.setContentView(R.layout.state);
            dialog.setTitle("State List");
            final ListView list = dialog.findViewById(R.id.listView1);
            adapter = new DBCityAdaptor(context);
            // Fills state_name before the ArrayAdapter needs it; without this call the adapter
            // would be given null.
            getData();
            ArrayAdapter<String> adp = new ArrayAdapter<String>(activity,
                    R.layout.simple_textview, state_name);

            list.setAdapter(adp);

            list.setOnItemClickListener(new AdapterView.OnItemClickListener() {


                public void onItemClick(AdapterView<?> paret, View arg1,
                        int position, long arg3) {
                    i = list.getSelectedItemId();
                    itemName = (String) list.getItemAtPosition(position);
                    
                    // position can index state_id because getData filled it in the same order as
                    // state_name, which backs the list.
                    StateId = state_id[position];  			/////////////SAVE THIS VALUE IN SHAREDPREF
                    
                    new SharedValues(context).saveSharedPreference("ProfileStateId", StateId);
                    Log.i("rrrrrrrr strStateId", strStateId);
                    eadmdate.setText(itemName);

                    dialog.dismiss(); // dismiss the dialogue

                }
            });
            dialog.show();
            Log.i("Pos", ""+pos);

       
      
    } 
   
		
		
		catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    
	}
	
	
	
	
	
	/**
	 * Same flow as getStateDialog, but the id goes to strStateId and is saved under "stateid".
	 */
	public String getDialog(final EditText eadmdate) {
        try {

            final Dialog dialog = new Dialog(activity);
            dialog.setContentView(R.layout.state);
            dialog.setTitle("State List");
            final ListView list = dialog.findViewById(R.id.listView1);
            adapter = new DBCityAdaptor(context);
            getData();
            ArrayAdapter<String> adp = new ArrayAdapter<String>(activity,
                    R.layout.simple_textview, state_name);

            list.setAdapter(adp);

            list.setOnItemClickListener(new AdapterView.OnItemClickListener() {


                public void onItemClick(AdapterView<?> paret, View arg1,
                        int position, long arg3) {
                    i = list.getSelectedItemId();
                    itemName = (String) list.getItemAtPosition(position);
                    
                    strStateId = state_id[position];
                    new SharedValues(context).saveSharedPreference("stateid", strStateId);
                    Log.i("rrrrrrrr strStateId", strStateId);
                    eadmdate.setText(itemName);

                    dialog.dismiss(); // dismiss the dialogue

                }
            });
            dialog.show();
            Log.i("Pos", ""+pos);

       
      
    } 
   
		
		
		catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    
	}




	/**
	 * Reloads all states and returns the name at the parsed position; for example "0" gives the
	 * first row in cursor order. A non-numeric or out-of-range position is caught, and the result
	 * stays "".
	 */
	public String getStateName(String position) {

		String state = "";

		try {

			adapter = new DBCityAdaptor(context);
			getData();
			int pos = Integer.parseInt(position);

			state = state_name[pos];

		} catch (Exception e) {

			e.printStackTrace();
		}
		return state;

	}
	
	
	
	  
	    /**
	     * Needs adapter set first, as it calls adapter.open(). The arrays are sized from the
	     * cursor count, so an empty result yields two empty arrays.
	     */
	    public void getData() {

	        DBCityAdaptor db = adapter.open();

	        Cursor u = db.getState();
	        Log.i("c1", "" + u.getCount());

	        state_id = new String[u.getCount()];	        	       
	        state_name = new String[u.getCount()];
	        
	        if (u.getCount() > 0) {

	            if (u.moveToFirst()) {
	                int i = 0;
	                do {
	                	// Both arrays are written at the same index, keeping id and name paired
	                	// per row.
	                	state_id[i] = u.getString(u.getColumnIndex("state_id"));
	                	state_name[i] = u.getString(u.getColumnIndex("state_name"));
	                    Log.i("getData Asn_studName", "" + u.getString(u.getColumnIndex("state_id")));

	                    i++;
	                } while (u.moveToNext());
	            }
	        }
	        u.close();
	        db.close();

	    }
	    
	    
	    
	    /**
	     * Returns "" for a null id or when nothing matches; with several matches, the last row's
	     * name is kept. The context parameter shadows the field.
	     */
	    public String getStateName(String id, Context context) {
			DBCityAdaptor db = new DBCityAdaptor(context).open();

			String Student_name = "";
	    	if(id != null)
	    	{
	    		
	    		Cursor cursor = db.getState(id);
	    		
	    		if (cursor.getCount() > 0) {

	    			if (cursor.moveToFirst()) {
	    				do {

	    					Student_name = cursor.getString(cursor.getColumnIndex("state_name"));
	    				} while (cursor.moveToNext());
	    			}
	    		}
	    		cursor.close();



	    	
			}
			db.close();
			return Student_name;
		}
	    
	    

	    
	    
	    /**
	     * Returns 0 when nothing matches and the last row's state_id otherwise; id goes to the
	     * query without a null check.
	     */
	    public int getStateId(String id, Context context) {
			DBCityAdaptor db = new DBCityAdaptor(context).open();

			int state_id =0;

	    		
	    		Cursor cursor = db.getStateId(id);
	    		
	    		if (cursor.getCount() > 0) {

	    			if (cursor.moveToFirst()) {
	    				do {

	    					state_id = cursor.getInt(cursor.getColumnIndex("state_id"));
	    				} while (cursor.moveToNext());
	    			}
	    		}
	    		cursor.close();



	    	
			db.close();
			return state_id;
		}
	    
	    
	    
	    
	    
	    
	    /**
	     * commit writes the key and value to the "DrugShared" preferences synchronously; its
	     * boolean result is ignored.
	     */
	    private void saveSharedPreference(String id, String name) {
	    	SharedPreferences appdata = context.getSharedPreferences("DrugShared", Context.MODE_PRIVATE);
	    	SharedPreferences.Editor edit = appdata.edit();
	    	edit.putString(id, name);
	    	edit.commit();    	
	    	
	    }

}
