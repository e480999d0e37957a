/*
 * Finds a last-known device position by asking the Android location service about each provider in
 * PROVIDERS, in list order. The first cached fix is wrapped in a mutable latitude/longitude pair.
 * PROVIDERS is shared static state, so editing it changes the search order for every caller.
 */
package ru.welrizo.ProBtn;

import android.location.Location;
import android.location.LocationManager;

import java.util.LinkedList;
import java.util.List;

class LocationUtils {
	public static List<String> PROVIDERS = new LinkedList<String>();
	static {
		PROVIDERS.add(LocationManager.GPS_PROVIDER);
		PROVIDERS.add(LocationManager.NETWORK_PROVIDER);
		PROVIDERS.add(LocationManager.PASSIVE_PROVIDER);
	}

	/**
	 * Stops at the first non-null fix, so a GPS fix wins over a network one even if it is older.
	 * Returns null only when every listed provider has nothing cached.
	 */
	public static GeoPoint getCurrentLocation(LocationManager locationManager) {
		GeoPoint point = null;
		Location tmpLocation;
		
		for (String provider : PROVIDERS) {
			tmpLocation = locationManager.getLastKnownLocation(provider);
			if (tmpLocation != null) {
				point = new GeoPoint(tmpLocation.getLatitude(), tmpLocation.getLongitude());
				break;
			}
		}

		return point;
	}
	
	static class GeoPoint {
		private double lat = 0;
		private double lon = 0;
		
		public GeoPoint(double lat, double lon) {
			this.lat = lat;
			this.lon = lon;
		}
		
		public double getLat() {
			return lat;
		}
		
		public void setLat(double lat) {
			this.lat = lat;
		}
		
		public double getLon() {
			return lon;
		}
		
		public void setLon(double lon) {
			this.lon = lon;
		}	
	}
	
}
