/*
 * Represents one app action: a timed span that gathers finished and unfinished network request
 * records, plus custom metric and timer beacons keyed by name, and writes them into an
 * AppActionData record in serialize. The settings object is filled in from MPulseBase shared
 * defaults for timeout and collection behavior, and its custom dimensions are copied into the
 * inherited _customDimensions by config index. addPendingEvent and removePendingEvent keep a
 * counter, and each time it reaches zero they ask the shared MPBeaconCollector to start the action
 * timeout. Either stop or the last finished request sets the end time, and validate rejects the
 * beacon until one exists.
 */
package com.akamai.mpulse.core.beacons;

import com.akamai.android.AkaLogger;
import com.akamai.android.sdk.Logger;
import com.akamai.mpulse.core.MPulseBase;
import com.akamai.mpulse.core.beacons.collector.BeaconType;
import com.akamai.mpulse.core.collection.ClientBeaconBatch;
import com.akamai.mpulse.core.collection.MPBeaconCollector;
import com.akamai.mpulse.core.config.MPConfig;
import com.akamai.mpulse.core.config.MPConfigDimension;
import com.akamai.mpulse.core.config.MPConfigPageParams;
import com.akamai.mpulse.core.config.MPulseSettings;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MPApiActionBeacon extends MPBeacon {
    private static final String LOG_TAG = "MPApiActionBeacon";
    /**
     * Only the listed characters are allowed, up to 50 of them, so any longer name or any other
     * character fails the match.
     */
    private static final Pattern ACTION_NAME_VALID_REGEX = Pattern.compile("^[a-zA-Z0-9-%:$#@!()&\\[\\]><* ]{0,50}$");
    private static final int ACTION_NAME_MAX_LENGTH = 50;


    /**
     * Finished and unfinished request records share one cap, checked by isAtMaxResources against
     * their combined size.
     */
    private List<ClientBeaconBatch.ClientBeaconRecord> _networkBeacons = new ArrayList<>();
    private List<ClientBeaconBatch.ClientBeaconRecord> _unfinishedRequests = new ArrayList<>();
    /**
     * Keyed by metric name, so adding a second beacon with the same name replaces the first.
     */
    private HashMap<String, MPApiCustomMetricBeacon> _metrics = new HashMap<>();
    /**
     * Keyed by timer name, so adding a second beacon with the same name replaces the first.
     */
    private HashMap<String, MPApiCustomTimerBeacon> _timers = new HashMap<>();
    private boolean _wasAborted = false;
    /**
     * Set once pending events are counted; stop with a timeout reads it to decide whether to
     * supply a placeholder end time.
     */
    private boolean _sawNetworkEvents = false;
    private boolean _stopped = false;
    private Date _endTime = null;
    private String _actionName = "";
    private MPulseSettings _settings = null;
    private MPConfigPageParams.NetworkRequestFilterOptions _oldFilterOption = null;


    /**
     * Number of events still in flight; reaching zero starts the collector's action timeout.
     */
    private int _pendingEvents = 0;

    public MPApiActionBeacon() {
        this(new MPulseSettings());

    }

    public MPApiActionBeacon(MPulseSettings settings) {
        // A null argument is replaced by fresh settings, because setSettings dereferences the
        // object straight away.
        setSettings(settings == null ? new MPulseSettings() : settings);
    }

    /**
     * Walks the configured dimensions and copies each one that has a value in the settings map
     * into slot dim.getIndex(). Names not present in the config are ignored. Any exception is
     * logged and swallowed, leaving any slots already written.
     */
    private void updateCustomDimensionsFromSettings(MPulseSettings settings) {
        try {
            if (settings != null && settings.getCustomDimensions() != null) {
                Map<String, String> dimensions = settings.getCustomDimensions();
                if (MPConfig.sharedInstance() != null) {
                    MPConfigPageParams config = MPConfig.sharedInstance().getConfig();
                    if (config != null) {
                        for (MPConfigDimension dim : config.getDimensions()) {
                            if (dimensions.get(dim.getName()) != null) {
                                // Indexes past the end of the inherited array are skipped rather
                                // than thrown on.
                                if (dim.getIndex() < _customDimensions.length) {
                                    _customDimensions[dim.getIndex()] = dimensions.get(dim.getName());
                                }
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            Logger.dd(LOG_TAG + " An error occurred when updating dimensions for Action Beacon (" + this + ")", e);
        }
    }

    public void stop(boolean withTimeout) {
        stop(withTimeout, new Date());
    }

    /**
     * The first end time set wins. Without a timeout, the given time is used. With a timeout and
     * no network events seen, the end becomes start plus 1 ms (start 1000 gives 1001). With a
     * timeout after network events, the end time is left for updateEndTime to set.
     */
    public void stop(boolean withTimeout, Date endTime) {
        AkaLogger.in(LOG_TAG + " Stopping Action beacon. " + this);
        _stopped = true;
        if (!withTimeout && _endTime == null) {
            _endTime = endTime;
        } else if (withTimeout && _endTime == null && !_sawNetworkEvents) {
            _endTime = new Date(getTimestamp().getTime() + 1);
        }

    }

    /**
     * Ends the action where the latest request ended: a timestamp of 5000 with a duration of 250
     * gives 5250. A null request, or a duration of -1, falls back to the current time.
     */
    private void updateEndTime(MPBeacon latestRequest) {
        if (latestRequest != null && latestRequest.getDuration() != -1) {
            _endTime = new Date(latestRequest.getTimestamp().getTime() + (long) latestRequest.getDuration());
        } else {
            _endTime = new Date();
        }
    }

    public boolean stopped() {
        return _stopped;
    }

    public Date getEndTime() {
        return _endTime;
    }

    /**
     * The builder is built at the moment it is added. Once the combined cap is reached, new
     * records are dropped with a debug log.
     */
    public void addNetworkBeacon(ClientBeaconBatch.ClientBeaconRecord.Builder request) {
        if (isAtMaxResources()) {
            Logger.dd(LOG_TAG + " Recorded maximum of: " + String.valueOf(getMaxResources()) + " resources. Not adding a new network request beacon to action: " + this);
            return;
        }

        _networkBeacons.add(request.build());
    }

    public void addUnfinishedRequests(ClientBeaconBatch.ClientBeaconRecord.Builder request) {
        if (isAtMaxResources()) {
            Logger.dd(LOG_TAG + " Recorded maximum of: " + String.valueOf(getMaxResources()) + " resources. Not adding a new unfinished request beacon to action: " + this);
            return;
        }
        _unfinishedRequests.add(request.build());
    }

    public List<ClientBeaconBatch.ClientBeaconRecord> getNetworkRequestBeacons() {
        return _networkBeacons;
    }

    public List<ClientBeaconBatch.ClientBeaconRecord> getUnfinishedRequests() {
        return _unfinishedRequests;
    }

    public void abort() {
        _wasAborted = true;
    }

    public boolean aborted() {
        return _wasAborted;
    }

    public void setActionName(String action) {
        // A null or empty name resets the action name to the default.
        if (action == null || action.equals("")) {
            Logger.w(LOG_TAG + " Action name was attempted to be set to null or empty. Setting to default (\"\")");
            _actionName = "";
            return;
        }

        Matcher actionNameMatch = ACTION_NAME_VALID_REGEX.matcher(action);
        // A name that fails the match is cleared to "" instead of throwing; the exception is only
        // built so that it can be logged.
        if (!actionNameMatch.matches()) {
            String exceptionStr = String.format("Action name must match format: %s, but was: %s", ACTION_NAME_VALID_REGEX.toString(), action);
            IllegalArgumentException E = new IllegalArgumentException(exceptionStr);
            Logger.w(LOG_TAG + " Setting the Action Name failed.", E);
            _actionName = "";
        } else if (action.length() > ACTION_NAME_MAX_LENGTH) {
            String logString = "Action name too long. Must not exceed " + String.valueOf(ACTION_NAME_MAX_LENGTH) + " characters.";
            IllegalArgumentException E = new IllegalArgumentException(logString);
            _actionName = action.substring(0, ACTION_NAME_MAX_LENGTH);
            Logger.w(LOG_TAG + String.format("Action Name too long. Setting actionName to substring of %d characters: %s", ACTION_NAME_MAX_LENGTH, _actionName), E);
        } else {
            _actionName = action;
        }
    }

    public String getActionName() {
        return _actionName != null ? _actionName : "";
    }

    /**
     * Overwrites the counter and marks network events as seen only when the count is positive. It
     * does not call checkPendingEvents, so setting the count to zero starts no timeout.
     */
    public void setPendingEvents(int events) {
        _sawNetworkEvents = (events > 0);
        _pendingEvents = events;
    }

    public int getPendingEvents() {
        return _pendingEvents;
    }

    public void addPendingEvent() {
        // Under WAIT the counter is left alone, so no timeout is started from here.
        if (_settings.getActionCollectionBehavior() == MPulseSettings.ActionCollectionBehavior.WAIT) {
            return;
        }
        _sawNetworkEvents = true;
        _pendingEvents++;
        // Passing null leaves the end time as it is, even if the count lands on zero.
        checkPendingEvents(null);
    }

    public void removePendingEvent(MPBeacon latestRequest) {
        // Under WAIT the counter is left alone, matching addPendingEvent.
        if (_settings.getActionCollectionBehavior() == MPulseSettings.ActionCollectionBehavior.WAIT) {
            return;
        }
        _pendingEvents--;
        checkPendingEvents(latestRequest);
    }

    /**
     * At zero, the end time is first taken from the latest request, if one is given, and then the
     * shared action timeout starts. For example, two adds bring the count to 2, and the second
     * remove brings it to 0, ending the action at that request's end. A negative count is only
     * logged and is not corrected.
     */
    private void checkPendingEvents(MPBeacon latestRequest) {
        Logger.dd(LOG_TAG + " Current pending events: " + _pendingEvents);
        if (_pendingEvents == 0) {
            Logger.dd(LOG_TAG + " ActionBeacon(" + toString() + "): Starting timeout.");
            if (latestRequest != null) {
                updateEndTime(latestRequest);
            }
            MPBeaconCollector.sharedInstance().startActionTimeout();
        } else if (_pendingEvents < 0) {
            Logger.e(LOG_TAG + " Error! Less than 0 pending events!",
                    new RuntimeException("Less than possible amount of pending events found!"));
        }
    }

    /**
     * Keeps the reference and fills defaults into the caller's own settings object. The timeout is
     * resolved before the behavior, because the behavior fallback depends on it: a timeout above 0
     * gives timeout-for-stop, and 0 gives wait-for-stop.
     */
    public void setSettings(MPulseSettings settings) {
        _settings = settings;
        if (_settings.getActionTimeout() == null) {
            _settings.setActionTimeout(MPulseBase.sharedInstance().getActionTimeout());
        }
        if (_settings.getActionTimeout() == null) {
            // Falling back to 0 lets the comparison below unbox the timeout without a null.
            _settings.setActionTimeout(0L);
        }
        if (_settings.getActionCollectionBehavior() == null) {
            _settings.setActionCollectionBehavior(MPulseBase.sharedInstance().getActionCollectionBehavior());
        }
        if (_settings.getActionCollectionBehavior() == null) {
            if (_settings.getActionTimeout() > 0) {
                _settings.setTimeoutForStop();
            } else {
                _settings.setWaitForStop();
            }
        }
        // Going through setActionName applies the same format check as direct calls.
        if (_settings.getActionName() != null && !_settings.getActionName().equals("")) {
            setActionName(_settings.getActionName());
        } else {
            _actionName = "";
        }

        if (_settings.getABTest() != null && !(_settings.getABTest().equals(""))) {
            setAbTest(_settings.getABTest());
        }

        if (_settings.getViewGroup() != null && !(_settings.getViewGroup().equals(""))) {
            setViewGroup(_settings.getViewGroup());
        }

        // The parameter is the same object as _settings at this point.
        this.updateCustomDimensionsFromSettings(settings);
    }

    public MPulseSettings getSettings() {
        return _settings;
    }

    public MPConfigPageParams.NetworkRequestFilterOptions getPreviousNetworkRequestFilterOption() {
        return _oldFilterOption;
    }

    public void setPreviousNetworkRequestFilterOption(MPConfigPageParams.NetworkRequestFilterOptions opt) {
        _oldFilterOption = opt;
    }


    public boolean hasCustomMetric(String metricName) {
        if (_metrics == null) {
            return false;
        }

        return _metrics.containsKey(metricName);
    }

    public MPApiCustomMetricBeacon getCustomMetricBeacon(String metricName) {
        return _metrics.get(metricName);
    }

    public void setCustomMetricBeacon(MPApiCustomMetricBeacon customMetricBeacon) {
        _metrics.put(customMetricBeacon.getMetricName(), customMetricBeacon);
    }


    public boolean hasCustomTimer(String timerName) {
        if (_timers == null) {
            return false;
        }

        return _timers.containsKey(timerName);
    }

    public MPApiCustomTimerBeacon getCustomTimerBeacon(String timerName) {
        return _timers.get(timerName);
    }

    public void setCustomTimerBeacon(MPApiCustomTimerBeacon customTimerBeacon) {
        _timers.put(customTimerBeacon.getTimerName(), customTimerBeacon);
    }

    /**
     * Returns true at or above the cap; for example, with a maximum of 3, two finished and one
     * unfinished record block the next add. A count above the cap is only logged.
     */
    private boolean isAtMaxResources() {
        int current = currentResources();
        int max = getMaxResources();

        if (current > max) {
            Logger.e(LOG_TAG + " Unexpected amount of resources currently in colllection, max is: " + String.valueOf(max) + " while current is: " + String.valueOf(current));
        }
        return (current >= max);
    }

    private int currentResources() {
        int size = 0;
        if (_networkBeacons != null) {
            size += _networkBeacons.size();
        }

        if (_unfinishedRequests != null) {
            size += _unfinishedRequests.size();
        }

        return size;
    }

    /**
     * A per-action maximum in settings overrides the MPulseBase default. The default is still read
     * first in every case.
     */
    private int getMaxResources() {
        int defaultVal = MPulseBase.sharedInstance().getActionMaxResources();
        if (_settings == null || _settings.getActionMaxResources() == null) {
            return defaultVal;
        }
        return _settings.getActionMaxResources();
    }

    @Override
    public BeaconType getBeaconType() {
        return BeaconType.APP_ACTION;
    }

    @Override
    public void updatePageDimensions() {
        super.updatePageDimensions();
        // Runs after the base update, so dimension values from settings overwrite whatever the
        // base wrote into the same slots.
        this.updateCustomDimensionsFromSettings(getSettings());
    }

    @Override
    public void serialize(ClientBeaconBatch.ClientBeaconRecord.Builder builder) {
        // Base fields are written first; a null builder returns only after the super call.
        super.serialize(builder);

        if (builder == null) {
            return;
        }

        ClientBeaconBatch.ClientBeaconRecord.AppActionData.Builder appActionBuilder = new ClientBeaconBatch.ClientBeaconRecord.AppActionData.Builder();
        // Duration is sent only when both start and end are known.
        if (_endTime != null && getTimestamp() != null) {
            appActionBuilder.duration = (int) getDuration();
        }

        if (_networkBeacons != null && _networkBeacons.size() > 0) {
            appActionBuilder.api_network_requests = _networkBeacons;
        }

        if (_unfinishedRequests != null && _unfinishedRequests.size() > 0) {
            appActionBuilder.api_unfinished_requests = _unfinishedRequests;
        }

        if (_metrics != null && _metrics.size() > 0) {
            appActionBuilder.api_custom_metric_data = new ArrayList<>();
            for (String metricName : _metrics.keySet()) {
                MPApiCustomMetricBeacon metricBeacon = _metrics.get(metricName);

                // Entries that fail validate, for example because no index can be resolved, are
                // skipped with a warning. The list is still attached even if it ends up empty.
                if (metricBeacon == null || !metricBeacon.validate()) {
                    Logger.w(LOG_TAG + " Metric '" + metricName + "' not known");
                    continue;
                }

                appActionBuilder.api_custom_metric_data.add(metricBeacon.getApiCustomMetricData());
            }
        }

        if (_timers != null && _timers.size() > 0) {
            appActionBuilder.api_custom_timer_data = new ArrayList<>();
            for (String timerName : _timers.keySet()) {
                MPApiCustomTimerBeacon timerBeacon = _timers.get(timerName);

                // Unresolvable timers are skipped in the same way as metrics.
                if (timerBeacon == null || !timerBeacon.validate()) {
                    Logger.w(LOG_TAG + " Timer '" + timerName + "' not known");
                    continue;
                }
                appActionBuilder.api_custom_timer_data.add(timerBeacon.getApiCustomTimerData());
            }
        }

        if (_actionName != null && !_actionName.equals("")) {
            appActionBuilder.action_name = _actionName;
        }

        // Written on every serialize, even when false.
        appActionBuilder.aborted = _wasAborted;
        builder.app_action_data = appActionBuilder.build();
    }

    @Override
    public boolean validate() {
        // An action that is still open, with no end time, does not validate.
        if (!super.validate()) {
            return false;
        }

        if (_endTime == null) {
            return false;
        }

        return true;
    }

    @Override
    public String toString() {
        // Start is the number of ms elapsed since the action began. DurationWithTO appears only
        // when the action is stopped and has an end time.
        return "[" + "MPApiActionBeacon: Started=" + ((getTimestamp() != null) ? "y" : "n") + "," + // <-- Should always have a start time
                " Stopped=" + (((_endTime != null) && _stopped) ? "y" : "n") + "," + // <-- Might not have a stop time as yet
                " Start=" + String.valueOf((new Date()).getTime() - getTimestamp().getTime()) + "," +
                (((_endTime != null) && (getTimestamp() != null) && _stopped) ? (" DurationWithTO=" + String.valueOf(_endTime.getTime() - getTimestamp().getTime()) + ",") : "") +
                " Requests=" + String.valueOf((_networkBeacons == null) ? "" : _networkBeacons.size()) + "," +
                " Unfinished=" + String.valueOf((_unfinishedRequests == null) ? "" : _unfinishedRequests.size()) + "," +
                " ViewGroup=" + String.valueOf(getViewGroup()) + "," +
                " ActionName=" + String.valueOf(_actionName) + "," +
                " ABTest=" + ((getAbTest() != null) ? getAbTest() : "") +
                " Settings=" + getSettings() +
                "]";
    }

    /**
     * Returns -1 while the action runs, 1 when it is stopped without an end time, and otherwise
     * end minus start in ms.
     */
    @Override
    public double getDuration() {
        if (_endTime == null) {
            if (_stopped) {
                return 1;
            }
            return -1;
        }
        // Both times are cut to int before subtracting; int arithmetic wraps, so the difference is
        // still right while it fits in an int, for example 5250 - 5000 = 250.
        return (int) _endTime.getTime() - (int) getTimestamp().getTime();
    }
}
