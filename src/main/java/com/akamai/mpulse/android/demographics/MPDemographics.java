/*
 * Gathers device and app details for the demographics base type: app version, maker, model, tablet
 * or mobile class, OS release, carrier, connection type and coordinates, read from Android build
 * fields and system services. One shared instance is kept in a static field inherited from the
 * base class, guarded by a lock. setContext replaces that instance, and sharedInstance builds it
 * on first use from the context held by MPContext. The constructor caches the version string, the
 * telephony and connectivity services and the files directory, and creates the MPGeoLocation
 * singleton that the latitude and longitude calls delegate to.
 */
package com.akamai.mpulse.android.demographics;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.akamai.android.sdk.Logger;
import com.akamai.mpulse.android.MPContext;
import com.akamai.mpulse.core.MPulseException;
import com.akamai.mpulse.core.demographics.MPDemographicsBase;

import java.io.File;

public class MPDemographics extends MPDemographicsBase
{
	private static final String		LOG_TAG						= MPDemographics.class.getSimpleName();
	/**
	 * Holds versionName, with the version code appended in parentheses when it is nonzero; stays
	 * null when the context is null or the package lookup fails.
	 */
	private String					_applicationVersion			= null;
	private TelephonyManager		_telephonyManager			= null;
	private ConnectivityManager		_connectivityManager		= null;
	private File					_applicationDirectory		= null;
	private static final String			TABLET						= "Tablet";
	private static final String			MOBILE						= "Mobile";
	private static final Object			s_sharedLockObject			= new Object();

	private MPDemographics( Context context )
	{
		initApplicationVersion( context );
		_telephonyManager = (TelephonyManager)context.getSystemService( Context.TELEPHONY_SERVICE );
		_connectivityManager = (ConnectivityManager)context.getSystemService( Context.CONNECTIVITY_SERVICE );
		this.setApplicationDirectory( context.getFilesDir() );
		// Initialize the location singleton early
		MPGeoLocation.sharedInstance();
	}

	private MPDemographics( Activity activity )
	{
		// Only the application context is passed on, so the cached services and files directory
		// come from it rather than from the activity.
		this( activity.getApplicationContext() );
	}

	/**
	 * Replaces any existing shared instance, rebuilding every cached value from the given context.
	 */
	public static void setContext( Context context )
	{
		synchronized( s_sharedLockObject )
		{
			s_demographicsSingletonInstance = new MPDemographics( context );
		}
	}

	public static MPDemographicsBase sharedInstance()
	{
		synchronized( s_sharedLockObject )
		{
			// When no context is available the field stays null, so each later call tries again
			// until MPContext can supply one.
			if( s_demographicsSingletonInstance == null )
			{
				Context activityContext = null;
				try
				{
					activityContext = MPContext.sharedInstance().getContext();
				}
				catch( MPulseException e )
				{
					// A failure to fetch the context is handled the same way as a missing one.
					activityContext = null;
				}
				if( activityContext == null )
				{
					Logger.w( "MPDemographics Activity context not available. MPDemographics instance cannot function without an Activity instance." );
					return null;
				}
				else
				{
					s_demographicsSingletonInstance = new MPDemographics( activityContext );
				}
			}
			return s_demographicsSingletonInstance;
		}
	}

	/**
	 * For versionName "2.1" and versionCode 45 the result is "2.1 (45)"; with versionCode 0 it is
	 * just "2.1". Any exception from the lookup is logged and leaves the field unchanged.
	 */
	private void initApplicationVersion( Context context )
	{
		if( context != null )
		{
			PackageInfo pInfo;
			try
			{
				pInfo = context.getPackageManager().getPackageInfo( context.getPackageName(), 0 );
				_applicationVersion = pInfo.versionName;

				if( pInfo.versionCode != 0 )
					_applicationVersion += " (" + pInfo.versionCode + ")";
			}
			catch( Exception e )
			{
				Logger.dd( "MPDemographics Unable to obtain package information.", e );
			}
		}
	}

	@Override
	public String getApplicationVersion()
	{
		return _applicationVersion;
	}

	@Override
	public String getDeviceManufacturer()
	{
		return android.os.Build.MANUFACTURER;
	}

	@Override
	public String getDeviceModel()
	{
		return android.os.Build.MODEL;
	}

	@Override
	public String getDeviceType()
	{
		return isTablet() ? TABLET : MOBILE;
	}

	/**
	 * Tablet only when the screen size class is xlarge and the density is one of the listed
	 * values. No context, no WindowManager, a smaller screen or another density all give false.
	 * The context comes from MPContext on each call, not from the constructor. An xlarge screen at
	 * 160 dpi counts as a tablet, but the same screen at 480 dpi does not.
	 */
	private boolean isTablet()
	{
		Context context = MPContext.sharedInstance().getContext();
		if( context == null )
			return false;

		// The masked size bits equal 4 for the xlarge size class.
		boolean xlarge = ( ( context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK ) == 4 );
		if( xlarge )
		{
			DisplayMetrics metrics = new DisplayMetrics();
			Object windowMgr = context.getSystemService( Context.WINDOW_SERVICE );
			if( windowMgr instanceof WindowManager )
			{
				( (WindowManager)windowMgr ).getDefaultDisplay().getMetrics( metrics );
			}
			else
			{
				return false;
			}
			if( ( metrics.densityDpi == DisplayMetrics.DENSITY_DEFAULT )
					|| ( metrics.densityDpi == DisplayMetrics.DENSITY_HIGH )
					|| ( metrics.densityDpi == DisplayMetrics.DENSITY_MEDIUM )
					|| ( metrics.densityDpi == DisplayMetrics.DENSITY_TV )
					|| ( metrics.densityDpi == DisplayMetrics.DENSITY_XHIGH ) )
			{
				return true;
			}
		}
		return false;
	}

	@Override
	public String getOSVersion()
	{
		return "Android " + android.os.Build.VERSION.RELEASE;
	}

	@Override
	public String getCarrierName()
	{
		return ( ( _telephonyManager != null ) ? _telephonyManager.getNetworkOperatorName() : null );
	}

	@Override
	public String getConnectionType()
	{
		// WiFi takes precedence over mobile data, and "none" means neither is connected. "unknown"
		// is kept when there is no connectivity service, or when the mobile subtype name contains
		// none of the tokens, as with "HSPA".
		String connectionType = "unknown";
		if( _connectivityManager != null )
		{
			NetworkInfo wifiInfo = _connectivityManager.getNetworkInfo( ConnectivityManager.TYPE_WIFI );
			NetworkInfo mobileInfo = _connectivityManager.getNetworkInfo( ConnectivityManager.TYPE_MOBILE );
			if( wifiInfo != null && wifiInfo.isConnected() )
			{
				connectionType = "WiFi";
			}
			else if( mobileInfo != null && mobileInfo.isConnected() )
			{
				String mobileInfoSubtypeName = mobileInfo.getSubtypeName();
				// Tokens are checked in the order LTE, 4G, 3G, 2G, so the first one found in the
				// subtype name wins.
				if( mobileInfoSubtypeName.contains( "LTE" ) )
				{
					connectionType = "LTE";
				}
				else if( mobileInfoSubtypeName.contains( "4G" ) )
				{
					connectionType = "4G";
				}
				else if( mobileInfoSubtypeName.contains( "3G" ) )
				{
					connectionType = "3G";
				}
				else if( mobileInfoSubtypeName.contains( "2G" ) )
				{
					connectionType = "2G";
				}
			}
			else
			{
				connectionType = "none";
			}
		}
		return connectionType;
	}

	@Override
	public float getLatitude()
	{
		return MPGeoLocation.sharedInstance().getLatitude();
	}

	@Override
	public float getLongitude()
	{
		return MPGeoLocation.sharedInstance().getLongitude();
	}

	public File getApplicationDirectory()
	{
		return _applicationDirectory;
	}

	public void setApplicationDirectory( File applicationDirectory )
	{
		_applicationDirectory = applicationDirectory;
	}
}
