/*
 * Wraps a Context to check whether any network connection is active and to show two fixed long
 * toast messages. checkConnectivity asks ConnectivityManager for the active network and returns
 * true only when one exists and is connected or connecting.
 */
package com.dorromex;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.Toast;


public class CheckWifi_MobileConnectClass {
	 
	 Context context;
	 
	 public CheckWifi_MobileConnectClass(Context context)
	 {
		 this.context = context;
	 }
	 
	 public void getInstance()
	 {
		 new CheckWifi_MobileConnectClass(context);
	 }
	 
	 
	 /**
	  * Returns false both when there is no active network and when the lookup throws, so callers
	  * cannot tell the two cases apart.
	  */
	 public boolean checkConnectivity()
	   {
		 
	        boolean enabled = false;
	       
	        try {
	            ConnectivityManager connectivity = (ConnectivityManager) context
	                    .getSystemService(Context.CONNECTIVITY_SERVICE);
	            NetworkInfo info = connectivity.getActiveNetworkInfo();
	       
	            
	            // A null NetworkInfo means no network is active. isConnectedOrConnecting also
	            // accepts a connection that is still being set up.
	            if (info != null && info.isConnectedOrConnecting()) {
	                  enabled = true;
	              }
	        }
	        catch (Exception e) 
	        {
	         e.printStackTrace();
	        }
	        return enabled;
	   }
	 
	 
	 /**
	  * Toasts must be shown from a thread with a Looper, normally the UI thread, so both message
	  * methods belong in UI code.
	  */
	 public void noNetwork()
	 {
		 Toast.makeText(context, "Please check your internet connection", Toast.LENGTH_LONG).show();
	 }
	 
	 
	 public void dataNotAvailable()
	 {
		 Toast.makeText(context, "Data not available to upload", Toast.LENGTH_LONG).show();
	 }
	    
}
