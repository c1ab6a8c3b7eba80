/*
 * Routes named in-process notifications from posters to the observers registered for that name,
 * through a single instance returned by defaultCenter(). addObserver files each observer under a
 * name. postNotificationName wraps the name and user info in an MPNotification and calls every
 * observer listed for that name, synchronously on the posting thread. clearObservers drops every
 * registration at once. The observer map itself is the one lock, so registration, posting and
 * clearing never interleave.
 */
package com.akamai.mpulse.core;

import com.akamai.android.sdk.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class MPNotificationCenter {
    private static final String LOG_TAG = "MPNotificationCenter";

    /**
     * Maps a notification name to its observers in registration order; a name gets its list on its
     * first addObserver and keeps it until clearObservers.
     */
    private final Map<String, List<MPNotificationCenterObserver>> _observers = new HashMap<>();

    private static final MPNotificationCenter sharedInstance = new MPNotificationCenter();
    public static MPNotificationCenter defaultCenter() {

        return sharedInstance;
    }

    /**
     * Private, so defaultCenter() is the only way to reach a center.
     */
    private MPNotificationCenter() {}

    public final static class MPNotification
    {
        private String _name;
        private Map<String, String> _userInfo;

        public MPNotification(String name, Map<String, String> userInfo)
        {
            _name = name;
            _userInfo = userInfo;
        }

        public String getName() {
            return _name;
        }

        public Map<String, String> getUserInfo() {
            return _userInfo;
        }

    }

    public interface MPNotificationCenterObserver {
        void onNotification(MPNotification notification);
    }

    public void postNotificationName(String name, Object objectOrNull, Map<String, String> userInfo) {
        synchronized (_observers) {
            List<MPNotificationCenterObserver> notificationObservers = _observers.get(name);

            if (notificationObservers != null) {
                // Observers are called while the lock is held, so an observer that registers
                // another one on the same thread reenters the lock and adds to the live list;
                // looping over a copy keeps that from breaking the loop, and the new observer is
                // first called on the next post.
                List<MPNotificationCenterObserver> notificationObserversCopy = new ArrayList<>(notificationObservers);

                MPNotification notification = new MPNotification(name, userInfo);

                for (MPNotificationCenterObserver notificationObserver : notificationObserversCopy) {
                    Logger.dd(LOG_TAG + " Sending notification \"" + name + "\" to observer " + notificationObserver);
                    notificationObserver.onNotification(notification);
                }
            }
        }
    }

    public void addObserver(MPNotificationCenterObserver observer, String name) {
        synchronized (_observers) {
            List<MPNotificationCenterObserver> notificationObservers = _observers.get(name);

            if (notificationObservers == null) {
                notificationObservers = new ArrayList<>();
                _observers.put(name, notificationObservers);
            }

            // Registering the same observer twice under one name is ignored, matched by equals, so
            // it is notified once per post.
            if (!notificationObservers.contains(observer)) {
                Logger.dd(LOG_TAG + " Adding observer " + observer + " for notification \"" + name + "\"");
                notificationObservers.add(observer);
            }
        }
    }

    public void clearObservers() {
        synchronized (_observers) {
            _observers.clear();
        }
    }

}
