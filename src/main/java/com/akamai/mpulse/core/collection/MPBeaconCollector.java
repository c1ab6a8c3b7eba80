/*
 * Collects SDK beacons and ships them to the server in periodic batches. A single-threaded
 * scheduled executor runs two kinds of work: processing each added beacon, and a self-rescheduling
 * batch send. A beacon that passes the configuration and validation checks may be folded into the
 * running action beacon and, if it is a network request, checked against the configured filters. A
 * beacon that survives these steps is added to the session and the pending batch, and listeners
 * are notified. Beacons that cannot be sent yet are held, up to 100, and re-added once a
 * config-refreshed notification arrives. The static sharedLockObject guards singleton creation and
 * every action, timeout and unfinished-beacon operation.
 */
package com.akamai.mpulse.core.collection;

import com.akamai.android.sdk.Logger;
import com.akamai.mpulse.core.MPNotificationCenter;
import com.akamai.mpulse.core.MPulseMetricTimerOptions;
import com.akamai.mpulse.core.beacons.MPApiActionBeacon;
import com.akamai.mpulse.core.beacons.MPApiCustomMetricBeacon;
import com.akamai.mpulse.core.beacons.MPApiCustomTimerBeacon;
import com.akamai.mpulse.core.beacons.MPBeacon;
import com.akamai.mpulse.core.beacons.collector.BeaconType;
import com.akamai.mpulse.core.collection.events.MPBeaconCollectorEventListener;
import com.akamai.mpulse.core.collection.events.MPBeaconCollectorEventObject;
import com.akamai.mpulse.core.config.MPConfig;
import com.akamai.mpulse.core.config.MPConfigPageParams;
import com.akamai.mpulse.core.config.MPulseSettings;
import com.akamai.mpulse.core.filter.MPFilterManager;
import com.akamai.mpulse.core.session.MPSession;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Only one instance is used, obtained through sharedInstance; the constructor registers it with
 * the default notification center so deferred beacons can be replayed after a config refresh.
 */
public class MPBeaconCollector implements MPNotificationCenter.MPNotificationCenterObserver {

    // Singleton class, private implementation - this instance accessed through the sharedInstance method
    private static volatile MPBeaconCollector beaconCollectorInstance;
    /**
     * Static, so this one lock serializes singleton creation and all action and unfinished-beacon
     * bookkeeping across the class.
     */
    private static final Object sharedLockObject = new Object();
    /**
     * Guards reads and swaps of _deferredBeacons in addBeaconInternal, clearBatch and
     * onNotification.
     */
    private final static Object _sharedDeferredBeaconsLock = new Object();

    private static final String LOG_TAG = "MPBeaconCollector";
    /**
     * Caps the deferred queue: with 100 beacons already waiting, the 101st deferrable beacon is
     * logged and dropped.
     */
    private static final int MAX_DEFERRED_BEACONS = 100;

    /**
     * A HashSet, so registering the same listener twice keeps one entry; it is iterated and
     * modified only while synchronized on itself.
     */
    private final Set<MPBeaconCollectorEventListener> _eventListeners = new HashSet<MPBeaconCollectorEventListener>();
    /**
     * Maps an unfinished beacon's old key to the key it was moved to by
     * switchKeyForUnfinishedBeacon; entries stay until clearSwitchedUnfinishedBeacon.
     */
    private Map<Object, Object> _switchedUnfinishedKeys = new ConcurrentHashMap<Object, Object>();
    private final Object _beaconsLock = new Object();
    /**
     * Beacons waiting for the next batch. sendBatch and clearBatch replace this list rather than
     * emptying it, so a reference taken earlier no longer receives new beacons.
     */
    private ArrayList<MPBeacon> _beacons = new ArrayList<MPBeacon>();
    /**
     * Beacons that could not be sent when added and were deferrable; replayed and emptied by
     * onNotification.
     */
    private ArrayList<MPBeacon> _deferredBeacons = new ArrayList<MPBeacon>();
    /**
     * In-flight beacons keyed by a caller-supplied object; adds and removes keep the action
     * beacon's pending-event count in step.
     */
    private Map<Object, MPBeacon> _unfinishedBeacon = new ConcurrentHashMap<Object, MPBeacon>();
    /**
     * When true, sendBatch returns without scheduling another run, so the periodic send loop ends;
     * clearing the flag alone does not schedule a new run.
     */
    private boolean _disableBatchSending;
    /**
     * Single thread, so beacon processing and batch sends never overlap and run in the order they
     * become due.
     */
    private ScheduledExecutorService _executor;

    /**
     * The action currently collecting beacons, or null; set and cleared under sharedLockObject.
     */
    private MPApiActionBeacon _actionBeacon;
    /**
     * Each call to startActionTimeout cancels the previous Timer and creates a new one, so at most
     * one timeout is live.
     */
    private Timer _actionTimeoutTimer;
    private ActionTimeoutTask _actionTimeoutTask;

    /**
     * The first batch send is scheduled 5 seconds after construction; later delays come from
     * sendBatch itself.
     */
    private MPBeaconCollector() {
        _switchedUnfinishedKeys = new ConcurrentHashMap<Object, Object>();
        _disableBatchSending = false;

        _executor = Executors.newSingleThreadScheduledExecutor();
        this.enqueueSendBatchTask(5);

        MPNotificationCenter.defaultCenter().addObserver(this, "BoomerangConfigRefreshed");
    }

    /**
     * Takes the lock on every call, so creation happens at most once per dispose cycle.
     */
    public static MPBeaconCollector sharedInstance() {
        synchronized (sharedLockObject) {
            if (beaconCollectorInstance == null) {
                beaconCollectorInstance = new MPBeaconCollector();
            }
            return beaconCollectorInstance;
        }
    }

    /**
     * Only the reference is cleared; the next sharedInstance call builds a fresh collector with
     * its own executor and notification registration. Stopping the old instance's scheduled work
     * is left to shutdown.
     */
    public static void dispose() {
        synchronized (sharedLockObject) {
            beaconCollectorInstance = null;
        }
    }

    /**
     * Null options are replaced with defaults later, in addBeaconToAction.
     */
    public void addBeacon(MPBeacon beacon) {
        addBeacon(beacon, null);
    }

    /**
     * Asynchronous: the beacon is only queued here, and validation and batching happen later on
     * the executor thread. Once the executor is shut down, beacons are ignored without any log.
     */
    public void addBeacon(final MPBeacon beacon, final MPulseMetricTimerOptions options) {
        if (_executor.isShutdown() || _executor.isTerminated())
            return;

        this._executor.schedule(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                addBeaconInternal(beacon, options);
                return null;
            }
        }, 0, TimeUnit.SECONDS);
    }

    /**
     * Returns true only when the shared config exists, has page params, has beacons enabled and
     * has a filter manager, and the beacon validates. Any failure or exception yields false, which
     * makes the caller defer or drop the beacon.
     */
    private boolean shouldSendBeacon(MPBeacon beacon) {
        try {
            MPConfig mpulseConfig = MPConfig.sharedInstance();
            Logger.dd(LOG_TAG + " Checking if beacon needs to be deferred. (" + beacon + ")");
            if (mpulseConfig != null) {
                if (mpulseConfig.getConfig() != null) {
                    if (mpulseConfig.beaconsEnabled()) {
                        if (mpulseConfig.getFilterManager() != null) {
                            if (beacon.validate()) {
                                Logger.dd(LOG_TAG + " Beacon validated successfully.");
                                return true;
                            } else {
                                Logger.dd(LOG_TAG + " Beacon failed to validate.");
                            }
                        } else {
                            Logger.dd(LOG_TAG + " MPulse FilterManager was not initialized.");
                        }
                    } else {
                        Logger.dd(LOG_TAG + " Beacon are not enabled in the configuration.");
                    }
                } else {
                    Logger.dd(LOG_TAG + " mPulse config has no page params.");
                }
            } else {
                Logger.dd(LOG_TAG + " mPulse configuration was not available.");
            }
        } catch (Exception e) {
            Logger.e(LOG_TAG + " Failed to verify if the beacon should be sent.");
        }

        Logger.dd(LOG_TAG + " Beacon can not be sent to the server at this time.");
        return false;
    }

    /**
     * Runs on the executor thread. It processes a beacon once, sends it on or folds it into the
     * current action, or else defers or drops it. Exceptions are logged and the beacon is lost.
     */
    private void addBeaconInternal(MPBeacon beacon, MPulseMetricTimerOptions options) {
        try {
            MPConfig.sharedInstance();

            // A beacon already accepted once is skipped, so repeated addBeacon calls with the same
            // object have no further effect.
            if (beacon.addedToCollector()) {
                return;
            }

            if (shouldSendBeacon(beacon)) {
                // Marked before the action and filter checks, so a beacon absorbed into the action
                // or rejected by the filters is also never processed again.
                beacon.setAddedToCollector(true);

                // If there is an action beacon in progress check if this beacon should be added to it
                boolean canSend = true;
                // The action is read here without the lock; addBeaconToAction rechecks it under
                // sharedLockObject and returns true if it has since been cleared.
                if (getActionBeacon() != null) {
                    canSend = addBeaconToAction(beacon, options);
                }

                // Check if the beacon canSend and sufficiently meets the filter criteria to be sent
                if (canSend && beacon.getBeaconType() == BeaconType.API_NETWORK_REQUEST) {
                    canSend = shouldTrackNetworkBeacon(beacon);
                }

                if (canSend == false)
                    return;

                // Add this beacon to the session.
                MPSession.sharedInstance().addBeacon(beacon);

                synchronized (_beaconsLock) {
                    _beacons.add(beacon);
                }
                fireBeaconAddedEvent(beacon);
            } else if (beacon.isDeferable()) {
                synchronized (_sharedDeferredBeaconsLock) {
                    if (_deferredBeacons.size() < MAX_DEFERRED_BEACONS) {
                        _deferredBeacons.add(beacon);
                        Logger.dd(LOG_TAG + " Deferring beacon " + beacon.getClass().getName());
                    } else {
                        Logger.dd(LOG_TAG + " Deferred queue full, dropping beacon " + beacon.getClass().getName());
                    }
                }
            } else {
                Logger.dd(LOG_TAG + " Dropping beacon " + beacon.getClass().getName());
            }
        } catch (Exception e) {
            Logger.dd(LOG_TAG + " Failed to process incoming beacon.", e);
        }
    }

    /**
     * @param beacon the network beacon that is being collected
     * @return whether or not the the network beacon should be tracked based on the filter manager
     * @throws Exception if the config cannot be accessed
     */
    private boolean shouldTrackNetworkBeacon(MPBeacon beacon) throws Exception {
        MPConfig mpulseConfig = MPConfig.sharedInstance();
        MPConfigPageParams pageParams = mpulseConfig.getConfig();
        MPConfigPageParams.NetworkRequestFilterOptions filterOption = pageParams.getNetworkRequestFilterOptions();
        MPFilterManager filterManager = mpulseConfig.getFilterManager();

        Logger.dd(LOG_TAG + " Checking beacon against filters in: " + mpulseConfig.getFilterManager());

        if (filterOption == MPConfigPageParams.NetworkRequestFilterOptions.MATCH && (filterManager.hasWhiteListFilters() || filterManager.hasUserWhiteListFilters())) {
            if (filterManager.hasWhiteListFilters() && !filterManager.matchWhiteListFilter(beacon))
                return false;

            if (filterManager.hasUserWhiteListFilters() && !filterManager.matchUserWhiteListFilter(beacon))
                return false;

        } else if (filterOption == MPConfigPageParams.NetworkRequestFilterOptions.ALL && (filterManager.hasBlackListFilters() || filterManager.hasUserBlackListFilters() || filterManager.hasViewGroupNameFilters())) {
            // The return value is not used; whether the beacon is kept depends only on the
            // blacklist test below.
            filterManager.matchViewGroupNameFilter(beacon);
            if (filterManager.matchBlackListFilter(beacon) || (filterManager.hasUserBlackListFilters() && filterManager.matchUserBlackListFilter(beacon)))
                return false;
        } else if (filterOption == MPConfigPageParams.NetworkRequestFilterOptions.NONE && (filterManager.hasBlackListFilters() || filterManager.hasUserBlackListFilters())) {
            if (filterManager.matchBlackListFilter(beacon) || (filterManager.hasUserBlackListFilters() && filterManager.matchUserBlackListFilter(beacon)))
                return false;
        }

        return true;
    }

    // Method that fires the beacon added event to all registered listeners
    private void fireBeaconAddedEvent(MPBeacon beacon) {
        final MPBeaconCollectorEventObject eventObject = new MPBeaconCollectorEventObject(this, beacon);
        synchronized (_eventListeners) {
            Logger.dd(LOG_TAG + " Beacon has been added, distributing to " + _eventListeners.size() + " listener(s)... " + beacon);
            for (final MPBeaconCollectorEventListener listener : _eventListeners) {
                try {
                    listener.beaconAdded(eventObject);
                } catch (Exception e) {
                    Logger.e(LOG_TAG + " Beacon listener caused an exception", e);
                }
            }
        }
    }

    /**
     * Runs on the executor. Each run queues the next: after a successful send or an empty list,
     * the delay is the configured beacon interval; after a failure, the delay is 5 seconds.
     */
    public void sendBatch() {
        // Returning here also skips rescheduling.
        if (this._disableBatchSending) return;

        try {
            if (_beacons.size() == 0) {
                Logger.dd(LOG_TAG + " No beacons to send.");
            } else {
                // The list is swapped rather than copied. Beacons added afterwards go into the
                // fresh list; the list handed to the transport is only taken back if sending fails.
                ArrayList<MPBeacon> beaconsToSend;
                synchronized (_beaconsLock) {
                    // The swap happens under the lock, so a beacon added during the send goes to
                    // the fresh list and is not lost or sent twice.
                    beaconsToSend = this._beacons;
                    this._beacons = new ArrayList<MPBeacon>();
                }
                try {
                    (new MPBatchTransport()).sendBatch(beaconsToSend);
                } catch (Exception e) {
                    // Put the unsent beacons back ahead of newer ones for the next batch.
                    synchronized (_beaconsLock) {
                        // Restores order: if [a, b] failed while c was added, the list becomes [a,
                        // b, c] for the next attempt.
                        beaconsToSend.addAll(this._beacons);
                        this._beacons = beaconsToSend;
                    }
                    // Rethrown so the outer handler logs it and retries after 5 seconds instead of
                    // waiting the full interval.
                    throw e;
                }
            }

            // Schedule next batch, based on configured interval, of course
            enqueueSendBatchTask((int) MPConfig.sharedInstance().getBeaconInterval());
        } catch (Exception e) {
            // An exception from the transport or the config lookup lands here before rescheduling,
            // so the next batch is queued after the initial delay. After shutdown, scheduling is
            // rejected and also ends up here, and nothing further is queued.
            Logger.dd(LOG_TAG + " Failed to send batch.", e);
            if (!_executor.isShutdown()) {
                enqueueSendBatchTask(5);
            }
        }
    }

    /**
     * One-shot task; the schedule call throws RejectedExecutionException once the executor is shut
     * down, and sendBatch catches it.
     */
    private void enqueueSendBatchTask(int seconds) {
        this._executor.schedule(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                sendBatch();
                return null;
            }
        }, seconds, TimeUnit.SECONDS);
    }

    public boolean isDisableBatchSending() {
        return _disableBatchSending;
    }

    public void setDisableBatchSending(boolean disableBatchSending) {
        this._disableBatchSending = disableBatchSending;
    }

    /**
     * Returns the live list, not a copy; the next swap in sendBatch or clearBatch detaches it from
     * the collector.
     */
    public ArrayList<MPBeacon> getBeacons() {
        return _beacons;
    }

    /**
     * Listeners are called from the executor thread, not the caller's thread.
     */
    public void addEventListener(MPBeaconCollectorEventListener listener) {
        synchronized (_eventListeners) {
            _eventListeners.add(listener);
        }
    }

    public void removeEventListener(MPBeaconCollectorEventListener listener) {
        synchronized (_eventListeners) {
            _eventListeners.remove(listener);
        }
    }

    /**
     * Discards both pending and deferred beacons; the unfinished-beacon map and any running action
     * are left as they are.
     */
    public void clearBatch() {
        synchronized (_beaconsLock) {
            this._beacons = new ArrayList<MPBeacon>();
        }
        synchronized (_sharedDeferredBeaconsLock) {
            this._deferredBeacons = new ArrayList<MPBeacon>();
        }
    }

    /**
     * A zero or negative timeout cancels queued work at once. Otherwise, already queued tasks may
     * still run for up to timeoutSeconds; for example, with a 10-second timeout and the next send
     * due in 60 seconds, the wait ends after 10 seconds and shutdownNow cancels that send.
     */
    public void shutdown(final int timeoutSeconds) {
        if (timeoutSeconds <= 0) {
            _executor.shutdownNow();
        } else {
            _executor.shutdown();
            try {
                _executor.awaitTermination(timeoutSeconds, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                // An interrupted wait falls through to the check below, so the executor is still
                // forced down.
                Logger.w(LOG_TAG + " Waiting for executor termination interrupted.", e);
            }

            if (!_executor.isTerminated())
                _executor.shutdownNow();
        }
    }

    /**
     * Re-adds the deferred beacons once the boomerang config has been refreshed.
     *
     * @param notification The MPNotification object that was posted by a MPNotificationCenter subscriber
     */
    @Override
    public void onNotification(MPNotificationCenter.MPNotification notification) {
        // Holds the detached deferred list so it can be replayed outside the lock.
        ArrayList<MPBeacon> backupList;

        synchronized (_sharedDeferredBeaconsLock) {
            // Other notification names return without touching the deferred queue.
            if (notification != null && notification.getName().equals("BoomerangConfigRefreshed")) {
                if (_deferredBeacons.isEmpty())
                    return;

                // Keeps future beacons from being deferred before we re-add the deferred beacons
                backupList = this._deferredBeacons;
                // New deferrals during the replay go into this fresh list instead of the one being
                // iterated.
                this._deferredBeacons = new ArrayList<MPBeacon>();
            } else {
                return;
            }
        }

        // We've got the ArrayList in backupList, the rest can happen outside the synchronized block
        Iterator<MPBeacon> iterator = backupList.iterator();
        MPBeacon b;
        while (iterator.hasNext()) {
            b = iterator.next();
            // Replayed beacons are no longer deferrable, so a beacon that still cannot be sent is
            // dropped rather than deferred forever.
            b.setDeferable(false);
            Logger.dd(LOG_TAG + " Re-adding beacon " + b.getClass().getName());
            // Goes through the public asynchronous path, so each beacon is checked again on the
            // executor thread.
            addBeacon(b);
            iterator.remove();
        }
    }

    /**
     * Counts a pending event only for an action using TIMEOUT behaviour; ActionTimeoutTask stops
     * such an action only when the count is zero.
     */
    public void addPendingEvent() {
        synchronized (sharedLockObject) {
            try {
                if (getActionBeacon() != null &&
                        getActionBeacon().getSettings().getActionCollectionBehavior() ==
                                MPulseSettings.ActionCollectionBehavior.TIMEOUT) {
                    getActionBeacon().addPendingEvent();
                }
            } catch (Exception ex) {
                Logger.dd(LOG_TAG + " An error occurred when adding a pending event.", ex);
            }
        }
    }

    /**
     * Passes null to removePendingEvent, unlike the unfinished-beacon methods, which pass the
     * finished beacon.
     */
    public void removePendingEvent() {
        synchronized (sharedLockObject) {
            try {
                if (getActionBeacon() != null &&
                        getActionBeacon().getSettings().getActionCollectionBehavior() ==
                                MPulseSettings.ActionCollectionBehavior.TIMEOUT) {
                    getActionBeacon().removePendingEvent(null);
                }
            } catch (Exception ex) {
                Logger.dd(LOG_TAG + " An error occurred when removing a pending event.", ex);
            }
        }
    }

    /**
     * Not synchronized; the executor thread reads it without the lock.
     */
    public MPApiActionBeacon getActionBeacon() {
        return this._actionBeacon;
    }

    private void setActionBeacon(MPApiActionBeacon beacon) {
        this._actionBeacon = beacon;
    }

    /**
     * Any running action is aborted and stopped first, then a new action beacon is created,
     * network monitoring is switched to the action's filter option, and the timeout starts if no
     * requests are in flight. stopAction submits the old action unless it returns early because
     * unfinished beacons remain.
     */
    public void startAction(MPulseSettings settings) {
        synchronized (sharedLockObject) {
            try {
                // if one is already going, stop it.
                if (getActionBeacon() != null && getActionBeacon().stopped() == false) {
                    Logger.dd(LOG_TAG + " startAction while Action still in progress! Ending previous action. " + getActionBeacon().toString());
                    getActionBeacon().abort();
                    stopAction(false);
                }

                // initiate the new action
                MPApiActionBeacon actionBeacon = new MPApiActionBeacon(settings);

                //Evaluate the network request filter options and act accordingly
                MPConfig mpulseConfig = MPConfig.sharedInstance();
                MPConfigPageParams pageParams = mpulseConfig.getConfig();

                // The previous option is recorded only when the action's option differs from the
                // config's. For example, a config of MATCH and an action of ALL records MATCH, and
                // resetNetworkFilters later re-enables filtered monitoring.
                if (settings != null && pageParams != null && pageParams.getNetworkRequestFilterOptions() != null) {
                    // Determine if the new action settings has a different network filter option
                    if (settings.getNetworkRequestFilterOptions() != null && !settings.getNetworkRequestFilterOptions().equals(pageParams.getNetworkRequestFilterOptions())) {
                        actionBeacon.setPreviousNetworkRequestFilterOption(pageParams.getNetworkRequestFilterOptions());
                    }

                    // Take start action here to start tracking beacons based on the action network filter rules
                    MPConfigPageParams.NetworkRequestFilterOptions filterOption = settings.getNetworkRequestFilterOptions();
                    // This changes monitoring for the whole config until resetNetworkFilters runs
                    // at stopAction.
                    if (filterOption == MPConfigPageParams.NetworkRequestFilterOptions.ALL) {
                        mpulseConfig.enableNetworkMonitoring();
                    } else if (filterOption == MPConfigPageParams.NetworkRequestFilterOptions.MATCH) {
                        mpulseConfig.enableFilteredNetworkMonitoring();
                    } else if (filterOption == MPConfigPageParams.NetworkRequestFilterOptions.NONE) {
                        mpulseConfig.disableNetworkMonitoring();
                    }

                }

                setActionBeacon(actionBeacon);

                // Start the action timeout only when there are no unfinished beacons
                if (getUnfinishedBeacon() != null && getUnfinishedBeacon().isEmpty()) {
                    startActionTimeout();
                }

                Logger.dd(LOG_TAG + " Starting new Action:" + actionBeacon);

            } catch (Exception e) {
                Logger.e(LOG_TAG + " Failed to start Action Beacon.", e);
            }
        }
    }

    /**
     * Reads the previous option from the current action, so it must run before that action is
     * cleared. It is called from stopAction while the same lock is already held, which Java's
     * reentrant monitors allow.
     */
    private void resetNetworkFilters() {
        synchronized (sharedLockObject) {
            //Examine the pre-action config for the network filters to set them back to their original state.
            try {
                if (getActionBeacon() != null) {
                    MPConfigPageParams.NetworkRequestFilterOptions filterOption = getActionBeacon().getPreviousNetworkRequestFilterOption();
                    if (filterOption != null) {
                        if (filterOption == MPConfigPageParams.NetworkRequestFilterOptions.ALL) {
                            MPConfig.sharedInstance().enableNetworkMonitoring();
                        } else if (filterOption == MPConfigPageParams.NetworkRequestFilterOptions.MATCH) {
                            MPConfig.sharedInstance().enableFilteredNetworkMonitoring();
                        } else if (filterOption == MPConfigPageParams.NetworkRequestFilterOptions.NONE) {
                            MPConfig.sharedInstance().disableNetworkMonitoring();
                        }
                    }

                }
            } catch (Exception ex) {
                Logger.e(LOG_TAG + " An error occurred when restting network filters.", ex);
            }


        }
    }

    /**
     * With waitForStop, in-flight network requests are serialized into the action and the action
     * is finished. Without it, the action stays open while any unfinished beacon remains. A
     * finished action is stopped, queued as an ordinary beacon, its network filter restored, and
     * then cleared.
     */
    public void stopAction(boolean userStop) {
        // When waiting for stop, the unfinished requests are added to the actionBeacon and the beacon is added to the collector
        final Date stopTime = new Date();

        synchronized (sharedLockObject) {
            try {
                if (getActionBeacon() != null) {
                    Logger.dd(LOG_TAG + " Stop called on active action: " + getActionBeacon().toString());

                    boolean waitForStop = getActionBeacon().getSettings().shouldWaitForStop();
                    if (waitForStop) {
                        Map<Object, MPBeacon> unfinishedBeacons = getUnfinishedBeacon();
                        if (unfinishedBeacons != null) {
                            for (Map.Entry<Object, MPBeacon> entry : unfinishedBeacons.entrySet()) {
                                // loop through the unfinished beacons on this action.
                                // Serialize each unfinished network request and add it to the action
                                MPBeacon beacon = entry.getValue();
                                if (beacon.getBeaconType() == BeaconType.API_NETWORK_REQUEST) {
                                    ClientBeaconBatch.ClientBeaconRecord.Builder record = new ClientBeaconBatch.ClientBeaconRecord.Builder();
                                    beacon.serialize(record);
                                    getActionBeacon().addUnfinishedRequests(record);
                                }
                            }
                        }
                    } else if (!getUnfinishedBeacon().isEmpty() && waitForStop == false) {
                        Logger.dd(LOG_TAG + " StopAction() called for TIMEOUT based action");
                        Logger.dd(LOG_TAG + " There are still: " + getUnfinishedBeacon().size() + " unfinished beacon! Waiting for them to finish.");
                        // Leave the action open for the waited for actions to complete
                        Logger.dd(LOG_TAG + " Unfinished beacons are: " + getUnfinishedBeacon());
                        // The action stays set; a later stopAction call, such as the timeout
                        // task's, finishes it once the map is empty.
                        return;
                    }
                    getActionBeacon().stop(userStop, stopTime);
                    // Queued asynchronously; by the time the executor handles it, the action has
                    // normally been cleared, so it is sent rather than folded into itself.
                    addBeacon(getActionBeacon(), null);

                    // Reinstate the network filter settings
                    resetNetworkFilters();

                    // Nullify the actionBeacon now that we have stopped adding beacons to it
                    setActionBeacon(null);
                }
            } catch (Exception ex) {
                Logger.e(LOG_TAG + " An error occured stopping action.", ex);
            }
        }
    }

    // Adds the beacon to the action collection; returns whether it should also be sent directly
    private boolean addBeaconToAction(MPBeacon beacon, MPulseMetricTimerOptions options) {
        // Null fields are filled in on the caller's options object itself, not on a copy.
        if (options == null) {
            options = new MPulseMetricTimerOptions();
        }
        if (options.duringAction == null) {
            options.duringAction = MPulseMetricTimerOptions.DuringAction.INCLUDE_ON_ACTION_BEACON;
        }
        if (options.onActionDuplicate == null) {
            options.onActionDuplicate = MPulseMetricTimerOptions.OnActionDuplicate.SEND_DIRECT_BEACON;
        }
        synchronized (sharedLockObject) {
            MPApiActionBeacon actionBeacon = getActionBeacon();
            // The action may have been stopped since addBeaconInternal checked it; in that case
            // the beacon is sent directly.
            if (actionBeacon == null) {
                return true;
            }

            if (beacon.getBeaconType() == BeaconType.API_NETWORK_REQUEST) {
                Logger.dd(LOG_TAG + " Adding beacon to Action Collection: " + beacon.toString());
                ClientBeaconBatch.ClientBeaconRecord.Builder record = new ClientBeaconBatch.ClientBeaconRecord.Builder();
                beacon.serialize(record);
                actionBeacon.addNetworkBeacon(record);
            } else if (beacon.getBeaconType() == BeaconType.API_CUSTOM_METRIC) {
                if (options.duringAction == MPulseMetricTimerOptions.DuringAction.SEND_DIRECT_BEACON) {
                    return true;
                }
                MPApiCustomMetricBeacon metricBeacon = (MPApiCustomMetricBeacon) beacon;

                // check if there is an existing metric added for this action and compare behaviour for duplicates
                MPApiCustomMetricBeacon existingBeacon = actionBeacon.getCustomMetricBeacon(metricBeacon.getMetricName());
                if (existingBeacon != null) {
                    // process the onActionDuplicate behavior
                    Logger.dd(LOG_TAG + " Duplicate Custom Metric '" + metricBeacon.getMetricName() + "' for this Action:" + options.onActionDuplicate);
                    switch (options.onActionDuplicate) {
                        case SEND_DIRECT_BEACON:
                            return true;
                        case IGNORE:
                            return false;
                        case SUM:
                            // For example, a stored metric with value 3 and a duplicate with value
                            // 4 passes 4 to addMetricValue on the stored beacon, and the duplicate
                            // itself is not sent.
                            existingBeacon.addMetricValue(metricBeacon.getMetricValue());
                            return false;
                        default:
                            break;
                    }
                }
                // The first metric with a given name for this action is kept only on the action.
                actionBeacon.setCustomMetricBeacon(metricBeacon);
                return false;
            } else if (beacon.getBeaconType() == BeaconType.API_CUSTOM_TIMER) {
                if (options.duringAction == MPulseMetricTimerOptions.DuringAction.SEND_DIRECT_BEACON) {
                    return true;
                }
                MPApiCustomTimerBeacon timerBeacon = (MPApiCustomTimerBeacon) beacon;
                // check if there is an existing timer added for this action
                MPApiCustomTimerBeacon existingBeacon = actionBeacon.getCustomTimerBeacon(timerBeacon.getTimerName());
                if (existingBeacon != null) {
                    Logger.dd(LOG_TAG + " Duplicate Custom Timer '" + timerBeacon.getTimerName() + "' for this Action:" + options.onActionDuplicate);
                    switch (options.onActionDuplicate) {
                        case SEND_DIRECT_BEACON:
                            return true;
                        case IGNORE:
                            return false;
                        case SUM:
                            existingBeacon.addTimerValue(timerBeacon.getTimerValue());
                            return false;
                        default:
                            break;
                    }
                }
                actionBeacon.setCustomTimerBeacon(timerBeacon);
                return false;
            }
            return true;
        }
    }

    // Starts the timeout timer for this action beacon
    public void startActionTimeout() {
        synchronized (sharedLockObject) {
            try {
                if (getActionBeacon() != null) {
                    if (_actionTimeoutTimer != null) {
                        _actionTimeoutTimer.cancel();
                        Logger.dd(LOG_TAG + " Re-starting Action Timeout of: " + getActionTimeout() + " for action beacon: " + getActionBeacon().toString());
                    } else {
                        Logger.dd(LOG_TAG + " Starting Action Timeout of: " + getActionTimeout() + " for action beacon: " + getActionBeacon().toString());
                    }

                    // Each Timer owns its own background thread; the cancel above ends the
                    // previous one.
                    this._actionTimeoutTimer = new Timer();
                    this._actionTimeoutTask = new ActionTimeoutTask();
                    this._actionTimeoutTimer.schedule(_actionTimeoutTask, getActionTimeout());
                }
            } catch (Exception ex) {
                Logger.e(LOG_TAG + " An exception occured resetting action timeout timer", ex);
            }
        }
    }

    /**
     * Uses the action's settings when present, and a fresh default MPulseSettings otherwise. A
     * null or zero timeout gives 0, and the long result is cast to int.
     */
    private int getActionTimeout() {
        long timeoutValue = 0;
        synchronized (sharedLockObject) {
            try {
                MPulseSettings mpSettings = new MPulseSettings();

                if (getActionBeacon() != null && getActionBeacon().getSettings() != null) {
                    mpSettings = getActionBeacon().getSettings();
                }

                Long actionTimeoutSettings = 0L;
                if (mpSettings.getActionTimeout() != null && mpSettings.getActionTimeout() != 0l) {
                    actionTimeoutSettings = mpSettings.getActionTimeout();
                }

                timeoutValue = actionTimeoutSettings;

            } catch (Exception ex) {
                Logger.dd(LOG_TAG + " An error occurred when getting action timeout.", ex);
            }

            // Return timeout value as int
            return (int) timeoutValue;
        }
    }

    // Timer task that stops the current action once its timeout is reached and no events are pending
    private class ActionTimeoutTask extends TimerTask {
        private static final String LOG_TAG = "ActionTimeoutTask";

        @Override
        public void run() {
            MPApiActionBeacon actionBeacon = MPBeaconCollector.sharedInstance().getActionBeacon();
            if (actionBeacon != null && actionBeacon.getSettings().getActionCollectionBehavior() == MPulseSettings.ActionCollectionBehavior.TIMEOUT && actionBeacon.getPendingEvents() == 0) {
                Logger.dd(LOG_TAG + " Action timeout reached! Notifying MPBeaconCollector to stop the action.");
                // Passes userStop as true.
                MPBeaconCollector.sharedInstance().stopAction(true);
            }
        }
    }

    /**
     * Replaces the whole map and resets the action's pending count to its size; for example, a map
     * of 3 beacons sets the pending count to 3.
     */
    public void setUnfinishedBeacon(Map<Object, MPBeacon> _unfinishedBeacon) {
        synchronized (sharedLockObject) {
            this._unfinishedBeacon = _unfinishedBeacon;
            if (getActionBeacon() != null) {
                getActionBeacon().setPendingEvents(_unfinishedBeacon.values().size());
            }
        }
    }

    /**
     * The pending count rises on every call, even when the key already exists and put only
     * replaces its beacon.
     */
    public void addUnfinishedBeacon(Object key, MPBeacon beacon) {
        synchronized (sharedLockObject) {
            if (_unfinishedBeacon != null) {
                _unfinishedBeacon.put(key, beacon);
                if (getActionBeacon() != null) {
                    getActionBeacon().addPendingEvent();
                }
            }
        }
    }

    /**
     * The beacon is looked up before removal so the action can be told which event finished.
     */
    public void removeUnfinishedBeaconForKey(Object key) {
        synchronized (sharedLockObject) {
            if (_unfinishedBeacon != null && _unfinishedBeacon.containsKey(key)) {
                MPBeacon beacon = _unfinishedBeacon.get(key);
                _unfinishedBeacon.remove(key);
                if (getActionBeacon() != null) {
                    getActionBeacon().removePendingEvent(beacon);
                }
            }
        }
    }

    /**
     * Finds the entry by equals on the value and removes only the first match; returning right
     * away stops iteration after the removal.
     */
    public void removeUnfinishedBeacon(MPBeacon beacon) {
        synchronized (sharedLockObject) {
            if (_unfinishedBeacon != null) {
                for (Map.Entry<Object, MPBeacon> entry : _unfinishedBeacon.entrySet()) {
                    if (entry.getValue().equals(beacon)) {
                        _unfinishedBeacon.remove(entry.getKey());
                        if (getActionBeacon() != null) {
                            getActionBeacon().removePendingEvent(beacon);
                        }
                        return;
                    }
                }
            }
        }
    }

    /**
     * If only the old key exists, the beacon moves to the new key and the mapping is recorded; for
     * example, {A: b1} becomes {B: b1}, with A mapped to B. If both exist, the old entry is
     * dropped and its pending event removed, and no mapping is recorded. If the old key is absent,
     * nothing changes.
     */
    public void switchKeyForUnfinishedBeacon(Object oldKey, Object newKey) {
        synchronized (sharedLockObject) {
            if (_unfinishedBeacon.containsKey(oldKey) && !_unfinishedBeacon.containsKey(newKey)) {
                Logger.dd(LOG_TAG + " SwitchKey[" + oldKey.getClass() + "->" + newKey.getClass() + "] on unfinished Beacon");
                MPBeacon beacon = _unfinishedBeacon.remove(oldKey);
                _unfinishedBeacon.put(newKey, beacon);
                _switchedUnfinishedKeys.put(oldKey, newKey);
            } else if (_unfinishedBeacon.containsKey(newKey) && _unfinishedBeacon.containsKey(oldKey)) {
                Logger.dd(LOG_TAG + " SwitchKey: New key: " + newKey + ", already has an unfinished beacon in the map. Removing old key: " + oldKey);
                MPBeacon oldBeacon = _unfinishedBeacon.remove(oldKey);
                if (getActionBeacon() != null) {
                    getActionBeacon().removePendingEvent(oldBeacon);
                }
            }
        }
    }

    public boolean hasUnfinishedBeacon(Object key) {
        synchronized (sharedLockObject) {
            return _unfinishedBeacon.containsKey(key);
        }
    }

    public MPBeacon getUnfinishedBeaconForKey(Object key) {
        synchronized (sharedLockObject) {
            return _unfinishedBeacon.get(key);
        }
    }

    // Returns all entries in the unfinished beacon map
    public Map<Object, MPBeacon> getUnfinishedBeacon() {
        synchronized (sharedLockObject) {
            return _unfinishedBeacon;
        }
    }

    public boolean hasSwitchedUnfinishedKey(Object key) {
        synchronized (sharedLockObject) {
            // ConcurrentHashMap rejects null values, so a non-null get means the key was recorded.
            return (_switchedUnfinishedKeys.get(key) != null);
        }
    }

    public Object getSwitchedUnfinishedKey(Object key) {
        synchronized (sharedLockObject) {
            return _switchedUnfinishedKeys.get(key);
        }
    }

    /**
     * Empties the map without changing the action's pending-event count.
     */
    public void clearUnfinishedBeacon() {
        synchronized (sharedLockObject) {
            _unfinishedBeacon.clear();
        }
    }

    public void clearSwitchedUnfinishedBeacon() {
        synchronized (sharedLockObject) {
            _switchedUnfinishedKeys.clear();
        }
    }

}
