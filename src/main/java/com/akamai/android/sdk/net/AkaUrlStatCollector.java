package com.akamai.android.sdk.net;

import com.akamai.android.sdk.Logger;

import java.util.HashSet;
import java.util.Set;

/**
 * The stat collector class. Url stat data is pushed here. This class
 * triggers the listeners registered with it to handle the AkaUrlStat data collected
 * 
 * 
 */
public class AkaUrlStatCollector {
	
    /**
     * Listeners are held in a static set, so all callers share one registry whatever instance they
     * use.
     */
    private static AkaUrlStatCollector instance = null;
    /**
     * A HashSet ignores a second add of the same listener, so each registered listener gets one
     * call per event.
     */
    private static Set<AkaUrlStatListener> listeners = new HashSet<AkaUrlStatListener>();

    /**
     * Created on first use. Synchronized so that concurrent first calls share one instance.
     */
    public static synchronized AkaUrlStatCollector getInstance() {
        if (instance == null) {
            instance = new AkaUrlStatCollector();
        }
        return instance;
    }

    /**
     * Adder method for listeners registered
     * 
     * @param urlStatListener the listener implementing the interface
     *            AkaUrlStatCollector.AkaUrlStatListener
     */
    public synchronized void addListener(AkaUrlStatListener urlStatListener) {
        listeners.add(urlStatListener);
    }

    /**
     * Clears all the listeners registered with this class
     */
    public synchronized void clearListener() {
        // The empty case only logs. Clearing an empty set would change nothing anyway.
        if (listeners.isEmpty()) {
            Logger.dd("AkaUrlStatCollector No registered listeners");
            return;
        }
        listeners.clear();
    }

    /**
     * Removes the listener referenced by the argument from the listeners list
     * 
     * @param urlStatListener the listener implementing the interface
     *            AkaUrlStatCollector.AkaUrlStatListener
     */
    public synchronized void removeListener(AkaUrlStatListener urlStatListener) {
        if (listeners.isEmpty()) {
            Logger.dd("AkaUrlStatCollector No registered listeners");
            return;
        }
        listeners.remove(urlStatListener);
    }

    /**
     * This method triggers the listeners and notifies the data.
     * 
     * @param urlEndPoint The object which is triggering this event
     * @param akaUrlStat The AkaUrlStat object with the url stat data
     */
    public synchronized void urlReqEnd(Object urlEndPoint, AkaUrlStat akaUrlStat) {
        // Listeners must not add or remove listeners from inside this callback, because the set is
        // being iterated.
        for (AkaUrlStatListener listener : listeners) {
            listener.onHandleUrlReqEnd(urlEndPoint, akaUrlStat);
        }
    }
    
    public synchronized void urlReqStart(Object urlEndPoint, AkaUrlStat akaUrlStat) {
    	// Listeners are called in HashSet order, not in the order they were registered.
    	for (AkaUrlStatListener listener : listeners) {
            listener.onHandleUrlReqStart(urlEndPoint, akaUrlStat);
        }
    }

    /**
     * The interface which should be implemented by the clients to receive the AkaUrlStat data callback when started
     * and ended.
     * 
     * 
     */
    public static interface AkaUrlStatListener {
    	
        /**
         * Delegate callback triggered when a url request has ended. The data is sent as
         * the explicit argument akaUrlStat
         * 
         * @param urlEndPoint The object which is triggering this event
         * @param akaUrlStat The AkaUrlStat object with the url stat data
         */
        public void onHandleUrlReqEnd(Object urlEndPoint, AkaUrlStat akaUrlStat);
        
        public void onHandleUrlReqStart(Object urlEndPoint, AkaUrlStat akaUrlStat);
    }
}
