package com.app.shared;

import android.content.Context;

import ezee.abhinav.General.weltaVioMethod;

/**
 * Reads the id of this device once, when created.
 */
public class GetImeiClass {

	public String deviceId;

	public GetImeiClass(Context context)
	{
		deviceId = weltaVioMethod.getDeviceUniqueId(context);
	}

	public String getIMEINumber()
	{
		return deviceId;
	}
}
