/*
 * Supplies the device's last known latitude and longitude through a lazily created shared
 * instance. The location provider is chosen once, at construction, using the context held by
 * MPContext. If there is no context, no location service or no enabled provider, the manager field
 * is left null and both getters return 0. Each getter asks for a fresh last known fix and stores
 * it in a field the two getters share.
 */
package com.akamai.mpulse.android.demographics;

import android.content.Context;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationManager;
import android.os.Build;

import com.akamai.android.sdk.Logger;
import com.akamai.mpulse.android.MPContext;

public class MPGeoLocation
{
	private static final String		LOG_TAG						= MPGeoLocation.class.getSimpleName();
	private static MPGeoLocation	s_geoLocationInstance 		= null;
	private LocationManager			_locationManager			= null;
	private String					_locationProvider			= null;
	/**
	 * Last fix read by either getter; it is kept when a later read throws, so an older value can
	 * be returned.
	 */
	private Location				_location					= null;
	private static final Object s_sharedLockObject = new Object();

	public static MPGeoLocation sharedInstance()
	{
		synchronized( s_sharedLockObject )
		{
			if( s_geoLocationInstance == null )
				s_geoLocationInstance = new MPGeoLocation();
		}
		return s_geoLocationInstance;
	}

	private MPGeoLocation()
	{
		this.setupLocationManager();
	}

	public float getLatitude()
	{
		if( _locationManager == null )
			return 0f;

		try
		{
			// A SecurityException, as raised without location permission, is logged and the
			// previously stored fix is used.
			_location = _locationManager.getLastKnownLocation( _locationProvider );
		}
		catch( SecurityException e )
		{
			Logger.w( LOG_TAG + " Unable to determine latitude, location information  not available. Error: " + e.getMessage() );
		}

		return _location != null ? (float)_location.getLatitude() : 0f;
	}
	public float getLongitude()
	{
		if( _locationManager == null )
			return 0f;

		try
		{
			_location = _locationManager.getLastKnownLocation( _locationProvider );
		}
		catch( SecurityException e )
		{
			Logger.w( LOG_TAG + " Unable to determine longitude, location information  not available. Error: " + e.getMessage() );
		}
		return _location != null ? (float)_location.getLongitude() : 0f;
	}

	private void setupLocationManager()
	{
		Context activityContext = MPContext.sharedInstance().getContext();
		if( activityContext == null )
		{
			Logger.w( LOG_TAG + " Activity instance not available. MPGeoLocation instance cannot function without an Activity instance." );
			return;
		}

		_locationManager = (LocationManager)activityContext.getSystemService( Context.LOCATION_SERVICE );

		if( _locationManager != null )
		{
			Criteria criteria = new Criteria();
			criteria.setAccuracy( Criteria.ACCURACY_FINE );
			// The bearing and speed accuracy setters exist only from API level 9, hence the
			// version checks.
			if( Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD )
				criteria.setBearingAccuracy( Criteria.ACCURACY_LOW );
			criteria.setCostAllowed( false );
			criteria.setPowerRequirement( Criteria.POWER_LOW );
			if( Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD )
				criteria.setSpeedAccuracy( Criteria.ACCURACY_LOW );
			criteria.setSpeedRequired( false );

			// Passing true restricts the choice to enabled providers; a null result marks the
			// whole instance as unusable below.
			_locationProvider = _locationManager.getBestProvider( criteria, true );

			if( _locationProvider == null )
				_locationManager = null;
		}
	}
}
