package com.akamai.mpulse.core.session;

import com.akamai.android.sdk.Logger;
import com.akamai.mpulse.core.MPNotificationCenter;
import com.akamai.mpulse.core.beacons.MPBeacon;
import com.akamai.mpulse.core.config.MPConfig;

import java.util.Date;

/**
 * Keeps track of a session's state
 */
public class MPSession implements MPNotificationCenter.MPNotificationCenterObserver
{
    private static final String LOG_TAG = "MPSession";


    // Notifications
    public static final String SESSION_ID_REFRESHED = "SessionIDRefreshed";


    private static MPSession sessionInstance;
    private static final Object sharedLockObject = new Object();

    private String _id;
    private Date _startTime;
    private Date _lastBeaconTime;
    private int _totalNetworkRequestDuration;
    private int _totalNetworkRequestCount;
    private boolean _started = false;

    private MPSession()
    {
        // The session only starts or resets in response to this notification, handled in
        // onNotification.
        MPNotificationCenter.defaultCenter().addObserver(this, "BoomerangConfigRefreshed");
    }

    public static MPSession sharedInstance()
    {
        // The lock guards creation and dispose only. The instance's fields are not synchronized.
        synchronized(sharedLockObject)
        {
            if (sessionInstance == null)
            {
                sessionInstance = new MPSession();
            }

            return sessionInstance;
        }
    }

    public static void dispose ()
    {
        synchronized(sharedLockObject)
        {
            // This drops only the static reference; the old instance's observer registration is
            // not removed here.
            sessionInstance = null;
        }
    }

    /**
     * Init
     * @param sessionID
     */
    private void initWithSessionID(String sessionID) {
        _id = sessionID;
        _startTime = new Date();
        _started = true;

        Logger.dd(sessionID, "Session " + sessionID + " started at " + _startTime);
    }

    @Override
    public void onNotification(MPNotificationCenter.MPNotification notification) {
        String sessionID;

        try {
            // A missing user-info map or a non-String id throws here, and the notification is
            // logged and ignored.
            sessionID = (String)notification.getUserInfo().get("SESSION_ID");
            receiveBoomerangConfigRefreshedNotification(sessionID);
        } catch (Exception e) {
            Logger.w("MPSession Unable to receive Config Refresh Notification. Exception occurred", e);
        }
    }

    private void receiveBoomerangConfigRefreshedNotification(String sessionID) throws Exception {
        // If the session isn't started, or it expired, reset and (possibly) start a new session
        if (_started == false || expired() == true) {
            Logger.dd("MPSession Session is new or has expired. Resetting network request counts.");

            reset();
        }

        // Is the session not started, do we have a session ID? If so, let's start
        if (_started == false && sessionID != null) {
            initWithSessionID(sessionID);
            Logger.i("MPSession mPulse session has started.");

            MPNotificationCenter.defaultCenter().postNotificationName(SESSION_ID_REFRESHED, null, null);
        }
    }

    /**
     * Add beacon
     * @param beac
     */
    public void addBeacon(MPBeacon beac) {
        // The last beacon time advances for every beacon, including ones with no duration.
        _lastBeaconTime = beac.getTimestamp();
        double duration = beac.getDuration();
        if (duration > 0.0) {
            ++_totalNetworkRequestCount;
            // Compound assignment narrows the sum to int: a total of 10 plus a duration of 2.7
            // becomes 12.
            _totalNetworkRequestDuration += duration;
            Logger.dd("MPSession Session request count incremented to " + _totalNetworkRequestCount + ", " +
                    "total request time incremented to " + _totalNetworkRequestDuration );
        }
    }

    /**
     * Has Expired
     * @return
     * @throws Exception
     */
    private boolean expired() throws Exception {
        // The expiration limit is read from the config on every check.
        double SESSION_EXPIRATION = MPConfig.sharedInstance().getSessionExpirationTime();

        boolean expired = false;
        // Without a beacon yet, the session can't have expired
        if (_lastBeaconTime == null) {
            return expired;
        }

        long elapsedTime = System.currentTimeMillis() - _lastBeaconTime.getTime();
        // The limit is exceeded only when strictly greater.
        if (elapsedTime / 1000.0 > SESSION_EXPIRATION) {
            expired = true;
        }
        return expired;
    }

    /**
     * Get total time for network activity
     * @return
     */
    public int getTotalNetworkRequestDuration() {
        return _totalNetworkRequestDuration;
    }

    /**
     * Get total items count for network activity
     * @return
     */
    public int getTotalNetworkRequestCount() {
        return _totalNetworkRequestCount;
    }

    /**
     * Get current session ID
     * @return
     */
    public String getID() {
        return _id;
    }

    /**
     * Timestamp when has started this session
     * @return
     */
    public Date getStartTime() {
        return _startTime;
    }

    /**
     * Gets last registrated beacon reference in time
     * @return
     */
    public Date getLastBeaconTime() {
        return _lastBeaconTime;
    }

    public boolean isStarted() {
        return _started;
    }

    /**
     * Reset session data
     */
    public void reset() {
        // The ID, start time and last beacon time are kept. Only the counters and the started flag
        // are cleared, which is why the log below can still print the old ID.
        _totalNetworkRequestCount = 0;
        _totalNetworkRequestDuration = 0;

        _started = false;

        Logger.dd("MPSession Session " + _id + " reset");
    }
}
