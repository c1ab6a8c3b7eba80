package com.akamai.mpulse.android;

import android.content.Context;

import com.akamai.android.AkaOptions;
import com.akamai.android.sdk.Logger;
import com.akamai.mpulse.android.beacons.MPApiNetworkRequestBeacon;
import com.akamai.mpulse.android.beacons.MPAppLaunchBeacon;
import com.akamai.mpulse.android.demographics.MPDemographics;
import com.akamai.mpulse.android.filter.CallableFilterMatcher;
import com.akamai.mpulse.android.filter.MPFilterManager;
import com.akamai.mpulse.android.filter.MPPatternFilterGeneric;
import com.akamai.mpulse.core.MPNotificationCenter;
import com.akamai.mpulse.core.MPulseInternal;
import com.akamai.mpulse.core.beacons.MPBeacon;
import com.akamai.mpulse.core.config.MPConfig;
import com.akamai.mpulse.core.config.MPulseSettings;
import com.akamai.mpulse.core.filter.MPFilterResult;

import java.net.MalformedURLException;
import java.net.URL;

/**
 * mPulse (Android) entry point for application performance monitoring
 * of a native Android application.
 */
public class MPulse extends MPulseInternal implements MPNotificationCenter.MPNotificationCenterObserver
{
	private static final String LOG_TAG = "MPulse (Android)";
	
	/**
	 * Set by the first SessionIDRefreshed notification, so each MPulse instance sends at most one
	 * app launch beacon. An instance created after dispose starts at false again.
	 */
	private boolean _hasSentAppLaunch = false;
	
    /**
     * Returns a static reference to the singleton instance of MPulse
     */
    public static MPulse sharedInstance() {
        // Creation, observer registration and config setup run under one lock, so concurrent first
        // callers get one instance and one observer registration.
        synchronized (sharedLockObject) {
			if (mPulseInstance == null) {
				mPulseInstance = new MPulse();
				// Registered here, before any core initialization, so the first session ID refresh
				// reaches onNotification and sends the app launch beacon.
				MPNotificationCenter.defaultCenter().addObserver((MPulse)mPulseInstance, "SessionIDRefreshed");
        
				// Failures are only logged and the instance is still returned. addViewGroupFilter
				// casts the filter manager to MPFilterManager, so it depends on this setup having
				// run.
				try {
				    MPConfig.sharedInstance().setLibraryName("android");
				    MPConfig.sharedInstance().setFilterManager(new MPFilterManager());
				}
				catch (Exception e) {
				    Logger.w(LOG_TAG + " Unable to set library name. Exception occurred.", e);
				}
				
				// Eagerly call sharedInstance of MPDemographics
				MPDemographics.sharedInstance();
			}
		}
        return (MPulse)mPulseInstance;
    }
    
    
    /**
     * Disposes a previous MPulse instance.
     */
    public static void dispose() {
    	synchronized (sharedLockObject) {
    		// Clears only the reference; the next sharedInstance call creates a fresh instance and
    		// registers that one as a new observer.
    		mPulseInstance = null;
    	}
    }
    	
    
	/**
	 * @Deprecated This method is **Deprecated**.
	 * Sets the API Key to identify a specific mPulse configuration, creates
	 * the mPulse SHARED instance to be accessed via [MPulse sharedInstance].
	 * The default server URL is used.
	 *
	 * @param APIKey the unique identifier for this app
	 */
	@Deprecated
    public static MPulse initializeWithAPIKey(String APIKey) {
		MPulse mPulse = MPulse.initializeWithAPIKey(APIKey, null, null, null);
		return mPulse;
    }

	/**
	 * @Deprecated This method is **Deprecated**.
	 * Initializes mPulse with the license key read from the given options.
	 *
	 * @param options options holding the mPulse license key
	 * @param context Wrapper for global information about an application environment
	 */
	@Deprecated
	static MPulse initializeWithAPIKey(AkaOptions options, Context context) {
		// The license key is read from the options under "com_akamai_mpulse_license_key"; this is
		// the overload MPulseRegistrar uses.
		MPulse mPulse = MPulse.initializeWithAPIKey(options.getValue("com_akamai_mpulse_license_key"), null, context, null);
		return mPulse;
	}

	/**
	 * @Deprecated This method is **Deprecated**.
	 * Sets the API Key to identify a specific mPulse configuration, creates
	 * the mPulse SHARED instance to be accessed via [MPulse sharedInstance].
	 * The default server URL is used if null is specified for url.
	 *
	 *  @param APIKey the unique identifier for this app
	 *  @param url URL for the instance of mPulse to which beacons are reported
	 *  @param context Wrapper for global information about an application environment
	 */
	@Deprecated
	public static MPulse initializeWithAPIKey(String APIKey, URL url, Context context) {
		MPulse mPulse = MPulse.initializeWithAPIKey(APIKey, url, context, null);
		return mPulse;
	}

	/**
	 * @Deprecated This method is **Deprecated**.
	 * Sets the API Key to identify a specific mPulse configuration, creates
	 * the mPulse SHARED instance to be accessed via [MPulse sharedInstance].
	 * The default server URL is used.
	 *
	 * @param APIKey the unique identifier for this app
	 * @param mSettings MPulseSettings object with optional settings
	 */
	@Deprecated
	public static MPulse initializeWithAPIKey(String APIKey, MPulseSettings mSettings) {
		MPulse mPulse = MPulse.initializeWithAPIKey(APIKey, null, null, mSettings);
		return mPulse;
	}

	/**
	 * Sets the API Key to identify a specific mPulse configuration, creates
	 * the mPulse SHARED instance to be accessed via [MPulse sharedInstance].
	 * The default server URL is used if null is specified for url.
	 *
	 * @param APIKey the unique identifier for this app
	 * @param url URL for the instance of mPulse to which beacons are reported
	 */
	@Deprecated
	public static MPulse initializeWithAPIKey(String APIKey, URL url) {
		MPulse mPulse = MPulse.initializeWithAPIKey(APIKey, url, null, null);
		return mPulse;
	}

	/**
	 * @Deprecated This method is **Deprecated**.
	 */
	@Deprecated
	public static MPulse initializeWithAPIKey(String APIKey, Context context) {
		MPulse mPulse = MPulse.initializeWithAPIKey(APIKey, null, context, null);
		return mPulse;
	}

	/**
	 * @Deprecated This method is **Deprecated**.
	 * Sets the API Key to identify a specific mPulse configuration, creates
	 * the mPulse SHARED instance to be accessed via [MPulse sharedInstance].
	 * The default server URL is used.
	 *
	 * @param APIKey the unique identifier for this app
	 * @param context Wrapper for global information about an application environment
	 * @param mSettings MPulseSettings object with optional settings
	 */
	@Deprecated
	public static MPulse initializeWithAPIKey(String APIKey, Context context, MPulseSettings mSettings) {
		try {
			// Unlike the other overloads, this one returns null when the URL cannot be built.
			MPulse mPulse = MPulse.initializeWithAPIKey(APIKey, new URL("https://c.go-mpulse.net/api/config.json"), context, mSettings);
			return mPulse;
		} catch (MalformedURLException mue) {
			Logger.e("MPulse (Android) Failed to initialize mPulse due to a malformed Server URL", mue);
		}
		return null;
	}

	/**
	 * @Deprecated This method is **Deprecated**.
	 * Sets the API Key to identify a specific mPulse configuration, creates
	 * the mPulse SHARED instance to be accessed via [MPulse sharedInstance].
	 * The default server URL is used if null is specified for url.
	 *
	 * @param APIKey the unique identifier for this app
	 * @param url URL for the instance of mPulse to which beacons are reported
	 * @param context Wrapper for global information about an application environment
	 * @param mSettings MPulseSettings object with optional settings
	 */
	@Deprecated
    public static MPulse initializeWithAPIKey(String APIKey, URL url, Context context, MPulseSettings mSettings) {

		// Only set the context when one is given
		if(context != null){
			// Set before sharedInstance() below, which eagerly creates MPDemographics. A null
			// context leaves any context set earlier untouched.
			MPContext.initializeWithContext(context);
		}

        // Force sharedInstance creation
        sharedInstance();
        // The instance and its observer exist before core initialization, so a SessionIDRefreshed
        // notification raised from here on reaches onNotification.
        try {
            if (url == null) {
                url = new URL("https://c.go-mpulse.net/api/config.json");
            }
            // Exceptions are logged and swallowed; the caller still gets the instance, which may
            // then be uninitialized.
            MPulseInternal.initializeWithAPIKey(APIKey, url, mSettings);
        }
        catch (Exception e) {
            Logger.w(LOG_TAG + " Unable to initialize. Exception occurred.", e);
        }
        return (MPulse)mPulseInstance;
    }


	/**
	 * Shuts mPulse down and disposes the shared instance.
	 */
	public static void shutdown() {
		// The core is shut down before the shared reference is cleared.
		MPulseInternal.shutdown();
		MPulse.dispose();
	}

	/**
	 * Shuts mPulse down with the given time and disposes the shared instance.
	 */
	public static void shutdown(int shutdownTime) {
		MPulseInternal.shutdown(shutdownTime);
		MPulse.dispose();
	}


    /**
     * Adds a URL Blacklist filter for network beacons whose URL matches the pattern.
     *
     * @param pattern the URL pattern to match
     */
	public void addUrlBlackListFilter(String pattern)
	{
		this.addUrlBlackListFilter(pattern, null);
	}

	/**
	 * Adds a URL Blacklist filter for network beacons whose URL matches the pattern.
	 * The filter can have an optional name.
	 *
	 * @param pattern the URL pattern to match
	 * @param filterName the name of the filter.
	 */
	public void addUrlBlackListFilter(String pattern, String filterName)
	{
		CallableFilterMatcher filterMatcher = new CallableFilterMatcher() {
			@Override
			public MPFilterResult call(MPBeacon beacon, MPPatternFilterGeneric filterGeneric) {
				MPFilterResult filterResult = new MPFilterResult();

				if (! (beacon instanceof  MPApiNetworkRequestBeacon)) {
					return filterResult;
				}

				MPApiNetworkRequestBeacon networkBeacon = (MPApiNetworkRequestBeacon) beacon;

				if (networkBeacon.getUrl() != null && !networkBeacon.getUrl().equals("")) {
					try {
						if (networkBeacon.getUrl().matches(filterGeneric.getPattern())) {
							filterResult.setMatched(true);

							// The view group is copied only when it is non-empty, so an empty
							// group leaves the result's view group unset.
							if (filterGeneric.getViewGroup() != null && !filterGeneric.getViewGroup().equals("")) {
								filterResult.setViewGroup(filterGeneric.getViewGroup());
							}

						}

					} catch (Exception e) {
						// A bad or null pattern throws inside matches; it is logged at debug level
						// and the beacon counts as unmatched.
						Logger.dd(LOG_TAG + " Failed to run URLBlackListFilter: " + filterGeneric.getFilterName() + " with exception: " + e.getMessage());
					}
				}

				return filterResult;
			}
		};

		MPPatternFilterGeneric filter = new MPPatternFilterGeneric( filterName, pattern, filterName, filterMatcher);
		this.getFilterManager().addUserBlackListFilter(filterName, filter);
	}

	/**
	 * Adds a URL Whitelist filter for network beacons whose URL matches the pattern.
	 *
	 * @param pattern the URL pattern to match
	 */
	public void addUrlWhiteListFilter(String pattern)
	{
		this.addUrlWhiteListFilter(pattern, null);
	}

	/**
	 * Adds a URL Whitelist filter for network beacons whose URL matches the pattern.
	 * The filter can have an optional name.
	 *
	 * @param pattern the URL pattern to match
	 * @param filterName the name of the filter.
	 */
	public void addUrlWhiteListFilter(String pattern, String filterName)
	{
		CallableFilterMatcher filterMatcher = new CallableFilterMatcher() {
			@Override
			public MPFilterResult call(MPBeacon beacon, MPPatternFilterGeneric filterGeneric) {
				MPFilterResult filterResult = new MPFilterResult();

				if (! (beacon instanceof  MPApiNetworkRequestBeacon)) {
					return filterResult;
				}

				MPApiNetworkRequestBeacon networkBeacon = (MPApiNetworkRequestBeacon) beacon;

				if (networkBeacon.getUrl() != null && !networkBeacon.getUrl().equals("")) {
					try {

						// Same matching rules as the blacklist matcher: whole-URL regex match,
						// with non-network beacons and empty URLs never matching.
						if (networkBeacon.getUrl().matches(filterGeneric.getPattern())) {
							if (filterGeneric.getViewGroup() != null && !filterGeneric.getViewGroup().equals("")) {
								filterResult.setViewGroup(filterGeneric.getViewGroup());
							}

							filterResult.setMatched(true);
						}

					} catch (Exception e) {
						Logger.dd(LOG_TAG + " Failed to run URLWhiteListFilter: " + filterGeneric.getFilterName() + " with exception: " + e.getMessage());
					}
				}

				return filterResult;
			}
		};

		MPPatternFilterGeneric filter = new MPPatternFilterGeneric( filterName, pattern, filterName, filterMatcher);
		this.getFilterManager().addUserWhiteListFilter(filterName, filter);
	}

	/**
	 * Adds a view group filter that assigns a group to network beacons matching the pattern.
	 *
	 * @param filterName the name of the filter.
	 * @param pattern the URL pattern to match
	 * @param viewGroup the group in which the network beacon falls
	 */
	public void addViewGroupFilter(String filterName, String pattern, String viewGroup) {
		((MPFilterManager) this.getFilterManager()).addViewGroupFilter(filterName, pattern, viewGroup);
	}

    /**
     * Handle incoming notifications (callback of MPNotificationCenterObserver)
     */
    @Override
	public void onNotification(MPNotificationCenter.MPNotification mpNotification) {
        // The core handles the notification first; then only the first SessionIDRefreshed triggers
        // the launch beacon.
        super.onNotification(mpNotification);
        // Null notifications and null names are ignored, and the flag stays false for them.
        if (
                (_hasSentAppLaunch == false)
                && (mpNotification != null)
                && (mpNotification.getName() != null)
           ) {
            if (mpNotification.getName().equals("SessionIDRefreshed")) {
                // The flag is set before sending, so a failed send, which sendBeacon logs and
                // swallows, is not retried on later refreshes.
                _hasSentAppLaunch = true;

                MPAppLaunchBeacon.sendBeacon();
            }
        }
    }
}
