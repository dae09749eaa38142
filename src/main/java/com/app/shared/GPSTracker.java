package com.app.shared;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.util.Log;

/**
 * The last known position of the device, from the GPS or the network provider.
 * Latitude and longitude stay 0 when location is off or the permission is not granted.
 */
public class GPSTracker implements LocationListener {

	private static final long MIN_DISTANCE_CHANGE_FOR_UPDATES = 10; // meters
	private static final long MIN_TIME_BW_UPDATES = 1000 * 60; // 1 minute

	private final Context mContext;
	private LocationManager locationManager;
	private Location location;
	private double latitude;
	private double longitude;

	public GPSTracker(Context context) {
		this.mContext = context;
		getLocation();
	}

	@SuppressLint("MissingPermission")
	private Location getLocation() {
		try {
			locationManager = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
			boolean isGPSEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
			boolean isNetworkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);

			if (isNetworkEnabled) {
				locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER,
						MIN_TIME_BW_UPDATES, MIN_DISTANCE_CHANGE_FOR_UPDATES, this);
				location = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
			}
			if (isGPSEnabled && location == null) {
				locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER,
						MIN_TIME_BW_UPDATES, MIN_DISTANCE_CHANGE_FOR_UPDATES, this);
				location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
			}
			if (location != null) {
				latitude = location.getLatitude();
				longitude = location.getLongitude();
				locationManager.removeUpdates(this);
			}
		} catch (Exception e) {
			Log.e("GPSTracker", "location not available", e);
		}
		return location;
	}

	public double getLatitude() {
		if (location != null) {
			latitude = location.getLatitude();
		}
		return latitude;
	}

	public double getLongitude() {
		if (location != null) {
			longitude = location.getLongitude();
		}
		return longitude;
	}

	@Override
	public void onLocationChanged(Location location) {
		this.location = location;
		locationManager.removeUpdates(this);
	}

	@Override
	public void onStatusChanged(String provider, int status, Bundle extras) {
	}

	@Override
	public void onProviderEnabled(String provider) {
	}

	@Override
	public void onProviderDisabled(String provider) {
	}
}
