package com.akamai.mpulse.android.intercept;

import android.text.TextUtils;

import com.akamai.android.AkaLogger;
import com.akamai.android.sdk.Logger;
import com.akamai.android.sdk.net.AkaDefHttpProtocolBinder;
import com.akamai.android.sdk.net.AkaUrlStat;
import com.akamai.android.sdk.net.AkaUrlStatCollector;
import com.akamai.mpulse.android.MPulse;
import com.akamai.mpulse.android.beacons.MPApiNetworkRequestBeacon;
import com.akamai.mpulse.android.network.MPNetworkErrorType;
import com.akamai.mpulse.core.MPLog;
import com.akamai.mpulse.core.collection.MPBeaconCollector;
import com.akamai.mpulse.core.collection.events.MPBeaconCollectorEventListener;
import com.akamai.mpulse.core.collection.events.MPBeaconCollectorEventObject;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.Map;
import java.util.Set;

/**
 * The central entry point into the Intercept Engine. Turns intercepted URL stats into
 * network request beacons.
 *
 */
public class MPInterceptDelegate implements AkaUrlStatCollector.AkaUrlStatListener,
		MPBeaconCollectorEventListener {

	private static final String TAG = "MPInterceptDelegate";
	private static final String LOG_TAG = "MPApiNetworkRequestBeacon";

	/** Thread synchronization lock used as a monitor for shared variable access */
	private static final Object sharedLockObject = new Object();
	private static MPInterceptDelegate sInstance = null;
	/**
	 * Default is 2 * 60 * 1000 = 120000 ms (two minutes). An unfinished beacon older than this
	 * that is not yet in the collector gets closed out in removeUnfinishedBeacon.
	 */
	private long _connectionConsumedTimeout = 2 * 60 * 1000;

	/**
	 * Created lazily under sharedLockObject. The same lock also guards the timeout and every
	 * unfinished-beacon lookup and insert.
	 */
	public static MPInterceptDelegate sharedInstance() {
		synchronized (sharedLockObject) {
			if (sInstance == null) {
				sInstance = new MPInterceptDelegate();
			}
			return sInstance;
		}
	}

	/**
	 * Registers both listeners even when protocol handler setup fails; the result is only logged.
	 */
	public void init() {
		boolean isHttpUrlProtocolHandlersSetup;
		isHttpUrlProtocolHandlersSetup = AkaDefHttpProtocolBinder.init();

		if (isHttpUrlProtocolHandlersSetup) {
			AkaLogger.in(TAG, "Http/s protocol handler setup successful");
		} else {
			AkaLogger.in(TAG, "Http/s protocol handler setup unsuccessful");
		}

		// get callbacks from intercept handler on stat stream addition
		AkaUrlStatCollector.getInstance().addListener(this);

		// listen to beacon collection stream for readied beacons
		MPBeaconCollector.sharedInstance().addEventListener(this);
	}

	// called when an interception is starting
	@Override
	public void onHandleUrlReqStart(Object connection, AkaUrlStat stat) {
		// make sure there is an unfinished beacon but don't do anything with it
		getBeacon(connection, stat);
	}

	// called when an interception is complete
	@Override
	public void onHandleUrlReqEnd(Object connection, AkaUrlStat stat) {

		MPLog.trace(TAG, " Stat added :" + stat.toString());
		// only add data to a beacon if mPulse already exists
		if(MPulse.sharedInstance()== null)
		{
			// Without MPulse the beacon made at request start is not completed here and stays in
			// the unfinished map.
			return;
		}

		try {
			MPApiNetworkRequestBeacon beacon = getBeacon(connection, stat);
			beacon.setDuration(stat.mDuration);
			beacon.setContentSize(stat.mContentSize);
			beacon.setTimestamp(stat.mTimeStamp);

			// A code of 0 or below with an exception means no HTTP response arrived. The error
			// code then comes from the exception chain and is narrowed to short; every
			// MPNetworkErrorType code fits.
			if (stat.mResponseCode <= 0 && stat.mException != null) {
				beacon.setNetworkError((short) getErrorCodeFromException(stat.mException),
						stat.mException.getMessage());
				if (!TextUtils.isEmpty(stat.mReasonPhrase)) {
					beacon.setErrorMessage(stat.mReasonPhrase);
				}
			} else if (isErrorResponseCode(stat.mResponseCode)) {
				// A reason phrase from the stat wins over the one read back from the connection.
				beacon.setNetworkErrorCode(stat.mResponseCode);
				// Set our error message if we have one
				if (!TextUtils.isEmpty(stat.mReasonPhrase)) {
					beacon.setErrorMessage(stat.mReasonPhrase);
				} else {
					beacon.setErrorMessage(getNetworkErrorReasonPhrase(stat.mConnection));
				}
			} else {
				Logger.dd(LOG_TAG +
						String.format(
								" Adding \"success\" network beacon: [URL=%s, contentSize=%d, duration=%d]",
								stat.mUrl,
								stat.mContentSize,
								stat.mDuration
						)
				);
			}

			MPBeaconCollector.sharedInstance().addBeacon(beacon);
		} catch (Exception e) {
			// Every failure is logged and swallowed so the intercepted request itself is never
			// disturbed.
			Logger.w(LOG_TAG + " Unable to send nw beacon. Exception occurred.", e);
		}
	}

	/**
	 * Whether or not the responseCode is considered an error.
	 *
	 * @param responseCode The responseCode to check
	 * @return A boolean as to whether this is actually an error response code
	 */
	static private boolean isErrorResponseCode(int responseCode) {
		// We are checking values between 100 and 400 if any are found
		// It is not an error
		if (responseCode >= 100 && responseCode < 400) {
			return false;
		}
		else if (responseCode < 400 && responseCode >= 100) {
			Logger.dd(LOG_TAG + " Response Code was not in any of our ranges " +
					"this should never Happen!: " + responseCode);
		}
		// Anything outside 100..399 counts as an error, including 0 and -1. For example, 304 is
		// not an error; 0, 404 and 503 are.
		return true;
	}

	/**
	 * Returns "" for anything that is not an HttpURLConnection, or when reading the message
	 * throws. getResponseMessage itself may return null, so callers check for null.
	 */
	static private String getNetworkErrorReasonPhrase(Object connection) {
		// Set our error message if we have one
		if (connection instanceof HttpURLConnection) {
			final HttpURLConnection urlConnection = (HttpURLConnection) connection;
			try {
				return urlConnection.getResponseMessage();
			} catch (IOException e) {
				Logger.dd(LOG_TAG +
						" Unable to read HTTP Response message (this exception shoud not happen)", e);
			}
		}

		return "";
	}

	// When a beacon is added to the collector we'll clear ready from the unfinished pool
	@Override
	public void beaconAdded(MPBeaconCollectorEventObject e) {
		Logger.dd(LOG_TAG +
				" Collector sent beacon, removing beacon from internal records. " + e.getBeacon());
		// Only network request beacons are keyed by connection in the unfinished map, so other
		// beacon types are ignored.
		if (e != null && e.getBeacon() != null
				&& e.getBeacon() instanceof MPApiNetworkRequestBeacon) {
			removeUnfinishedBeacon((MPApiNetworkRequestBeacon) e.getBeacon());
		}
	}

	/**
	 * Scans the whole unfinished map. It drops the entry equal to the beacon just sent. It also
	 * closes out entries older than the timeout that never reached the collector. For example, a
	 * beacon stamped 130000 ms ago is past the 120000 ms default.
	 */
	public void removeUnfinishedBeacon(MPApiNetworkRequestBeacon beacon) {
		Map unfinishedBeacons =
				MPBeaconCollector.sharedInstance().getUnfinishedBeacon();

		Logger.dd(LOG_TAG +
				" Current size of unfinished Beacons collection: " + unfinishedBeacons.size());

		// Remove stale unfinished beacons from the map so they don't build up

		for (Map.Entry dictEntry : (Set<Map.Entry>) unfinishedBeacons.entrySet()) {
			// Handle the release of the HttpUrlConnection if possible, this is for the edge case
			// where a connection was never closed or accessed.
			if (dictEntry.getValue() instanceof MPApiNetworkRequestBeacon) {
				MPApiNetworkRequestBeacon unfinishedBeaconObject =
						(MPApiNetworkRequestBeacon) dictEntry.getValue();
				// How long since the timestamp of this unfinished beacon
				long timeSinceTimestamp = System.currentTimeMillis() -
						unfinishedBeaconObject.getTimestamp().getTime();
				Logger.dd(LOG_TAG +
						" Time delta since timestamp for current beacon: " + timeSinceTimestamp);

				// Check if the beacon that was just sent is the same beacon as is in the current
				// iterated item
				if (unfinishedBeaconObject.equals(beacon)) {
					Logger.dd(LOG_TAG +
							" Removing recently added beacon from unfinished beacon list: " + beacon);
					MPBeaconCollector.sharedInstance().removeUnfinishedBeaconForKey(dictEntry.getKey());
				}
				// The beacon was not added to the collector yet and we've reached the timeout
				else if (timeSinceTimestamp > getConnectionConsumedTimeout()
						&& !unfinishedBeaconObject.addedToCollector()) {
					Logger.dd(LOG_TAG +
							" Found beacon that has not been added to the collector but is beyond the timer: "
							+ beacon);

					// Remove this entry so it's not considered again
					MPBeaconCollector.sharedInstance().removeUnfinishedBeaconForKey(dictEntry.getKey());

					// Try to get the responseCode
					int responseCode = getResponseCode(dictEntry.getKey());
					Logger.dd(LOG_TAG +
							" Found following for the responseCode in the unconsumed connection: " +
							responseCode);
					// A code of 0, meaning none could be read, also lands here and is reported as
					// network error 0.
					if (isErrorResponseCode(responseCode)) {
						// Flag it as a network error with this code and message
						final String reason = getNetworkErrorReasonPhrase(dictEntry.getKey());
						unfinishedBeaconObject.setNetworkError((short) responseCode,
								reason != null ? reason : "");
					} else {
						// Do an empty bytes return, The extent of the handling
						// needed for the case of a left open connection
						unfinishedBeaconObject.endRequestWithBytes(0);
					}
				}
			}
			MPBeaconCollector.sharedInstance().removeUnfinishedBeacon(beacon);
		}
	}

	/**
	 * The key is the intercepted connection. getResponseCode may block on the network if the
	 * response was never read. Returns 0 when no code or known failure can be determined.
	 */
	static private int getResponseCode(Object connection) {
		if (connection instanceof HttpURLConnection) {
			HttpURLConnection urlConnection = (HttpURLConnection) connection;
			try {
				return urlConnection.getResponseCode();
			} catch (UnknownHostException e) {
				e.printStackTrace();
				return MPNetworkErrorType.CONNECTION_NETWORK_UNREACHABLE_EXCEPTION.getErrorCode();
			} catch (SocketTimeoutException e) {
				Logger.dd(LOG_TAG + " Host did not respond in time. Socket timed out");
				e.printStackTrace();
				return MPNetworkErrorType.CONNECTION_NETWORK_UNREACHABLE_EXCEPTION.getErrorCode();
			} catch (IOException e) {
				Logger.dd(LOG_TAG +
						" Unable to read HTTP code (this exception should not happen)");
				e.printStackTrace();
				String exceptionMessage = e.getMessage();
				if (exceptionMessage != null) {
					if (exceptionMessage.contains("ECONNREFUSED")) {
						return MPNetworkErrorType.CONNECTION_REFUSED_EXCEPTION.getErrorCode();
					} else if (exceptionMessage.contains("ETIMEDOUT")) {
						return MPNetworkErrorType.CONNECTION_TIMED_OUT_EXCEPTION.getErrorCode();
					} else if (exceptionMessage.contains("EHOSTUNREACH")) {
						return MPNetworkErrorType.CONNECTION_NET_UNREACHABLE_EXCEPTION.getErrorCode();
					}
				}

			}
		}

		// return the default of 0
		return 0;
	}

	/**
	 * Read under the lock so a value set from another thread is seen.
	 */
	private long getConnectionConsumedTimeout() {
		synchronized (sharedLockObject) {
			return _connectionConsumedTimeout;
		}
	}

	public void setConnectionConsumedTimeout(long connectionConsumedTimeout) {
		synchronized (sharedLockObject) {
			this._connectionConsumedTimeout = connectionConsumedTimeout;
		}
	}

	/**
	 * Get-or-create under one lock, so the start and end callbacks for the same connection share
	 * one beacon. Returns null if the constructor throws; the caller's catch then handles the
	 * failed dereference.
	 */
	private MPApiNetworkRequestBeacon getBeacon(Object connection, AkaUrlStat stat) {
		MPApiNetworkRequestBeacon beacon = null;
		synchronized (sharedLockObject) {

			// The nested synchronized call is fine because Java monitors are reentrant.
			beacon = MPInterceptDelegate.sharedInstance().
					getUnfinishedBeaconForKey(connection);

			if (beacon == null) {
				try {
					Logger.dd(LOG_TAG +
							" Could not find an unfinished beacon for connection: " + connection);
					beacon = new MPApiNetworkRequestBeacon(stat.mUrl);
					addUnfinishedBeacon(connection, beacon);
				} catch (Exception e) {
					Logger.dd(LOG_TAG +
							" An exception occured while obtaining a beacon. This should never happen!");
					e.printStackTrace();
					return beacon;
				}
			}
		}
		return beacon;
	}

	public void addUnfinishedBeacon(Object key, MPApiNetworkRequestBeacon beacon) {
		synchronized (sharedLockObject) {
			MPBeaconCollector.sharedInstance().addUnfinishedBeacon(key, beacon);
		}
	}

	private MPApiNetworkRequestBeacon getUnfinishedBeaconForKey(Object key) {
		MPApiNetworkRequestBeacon unfinishedBeaconForKey = null;
		synchronized (sharedLockObject) {
			// Throws ClassCastException if another beacon type is stored under this key.
			unfinishedBeaconForKey = (MPApiNetworkRequestBeacon) MPBeaconCollector.sharedInstance()
					.getUnfinishedBeaconForKey(key);
		}
		return unfinishedBeaconForKey;
	}

	/**
	 * A SocketTimeoutException as the exception or its root cause is code 4. Otherwise the root
	 * cause's message is matched, and a null message gives UNKNOWN_NETWORK_EXCEPTION (1).
	 */
	static public int getErrorCodeFromException(Exception e) {
		MPNetworkErrorType error;
		Logger.dd(LOG_TAG + " Trying to determine error type for exception: " + e);

		// Flag unreachable host exceptions
		if (e instanceof SocketTimeoutException
				|| getRootCauseInChain(e) instanceof SocketTimeoutException) {
			return MPNetworkErrorType.CONNECTION_HOST_UNREACHABLE_EXCEPTION.getErrorCode();
		} else {
			error = MPNetworkErrorType.getNetworkExceptionForCause(getRootCauseInChain(e).getMessage());
			return error.getErrorCode();
		}
	}

	static public Throwable getRootCauseInChain(Throwable e) {
		// A throwable with no cause is its own root.
		return (e.getCause() != null) ? getRootCauseInChain(e.getCause()) : e;
	}

}
