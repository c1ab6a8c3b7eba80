/*
 * Measures one custom timer against a config index, either as a running timer or as a fixed value.
 * A running timer starts on construction, and endTimer stores the elapsed ms and hands the beacon
 * to the shared MPBeaconCollector. A fixed value is marked as started and ended, and is handed
 * over at once. The index comes from the argument or from a config lookup by name, and stays -1
 * until resolved; validate retries the lookup and rejects any negative index.
 */
package com.akamai.mpulse.core.beacons;

import com.akamai.android.sdk.Logger;
import com.akamai.mpulse.core.MPulseMetricTimerOptions;
import com.akamai.mpulse.core.beacons.collector.BeaconType;
import com.akamai.mpulse.core.collection.ClientBeaconBatch;
import com.akamai.mpulse.core.collection.MPBeaconCollector;
import com.akamai.mpulse.core.config.MPConfig;
import com.akamai.mpulse.core.config.MPConfigPageParams;
import com.akamai.mpulse.core.config.MPConfigTimer;

import java.util.Date;

public class MPApiCustomTimerBeacon extends MPBeacon {
    private static final String LOG_TAG = "MPApiCustomTimerBeacon";


    /**
     * -1 marks an index that has not been resolved.
     */
    private int _timerIndex = -1;
    private int _timerValue;
    private String _timerName;
    private Date _startTime;
    private boolean _hasTimerStarted;
    private boolean _hasTimerEnded;
    private MPulseMetricTimerOptions _options;


    public MPApiCustomTimerBeacon(String timerName) {
        this(timerName, (MPulseMetricTimerOptions) null);
    }

    /**
     * Starts timing without options; nothing is registered until endTimer.
     */
    public MPApiCustomTimerBeacon(int timerIndex) {
        _timerIndex = timerIndex;
        startTimer();
    }

    public MPApiCustomTimerBeacon(int timerIndex, int value) {
        initWithTimerIndex(timerIndex, value, (MPulseMetricTimerOptions) null);
    }

    public MPApiCustomTimerBeacon(int timerIndex, int value, MPulseMetricTimerOptions options) {
        initWithTimerIndex(timerIndex, value, options);
    }

    /**
     * Options are kept so that endTimer can pass them on when it registers the beacon.
     */
    public MPApiCustomTimerBeacon(String timerName, MPulseMetricTimerOptions options) {
        _timerName = timerName;
        _options = options;
        MPConfigTimer timerConfig = getTimerFromConfig(_timerName);
        if (timerConfig != null) {
            _timerIndex = timerConfig.getIndex();
        }

        startTimer();
    }

    public MPApiCustomTimerBeacon(String timerName, int value) {
        this(timerName, value, null);
    }

    /**
     * Resolves the name first; if there is no match, -1 is passed on and validate retries the
     * lookup later.
     */
    public MPApiCustomTimerBeacon(String timerName, int value, MPulseMetricTimerOptions options) {
        _timerName = timerName;
        MPConfigTimer timerConfig = getTimerFromConfig(_timerName);
        if (timerConfig != null) {
            _timerIndex = timerConfig.getIndex();
        }

        initWithTimerIndex(_timerIndex, value, options);
    }

    /**
     * Marks a fixed value as both started and ended, and registers it immediately. _startTime
     * stays null, so a later endTimer only logs a warning.
     */
    private void initWithTimerIndex(int timerIndex, int value, MPulseMetricTimerOptions options) {
        _timerIndex = timerIndex;
        _timerValue = value;
        _options = options;
        _hasTimerStarted = true;
        _hasTimerEnded = true;

        MPBeaconCollector.sharedInstance().addBeacon(this, options);
    }

    /**
     * Returns null for an empty name, a missing config, or any lookup exception, which is logged.
     */
    private static MPConfigTimer getTimerFromConfig(String timerName) {
        if (timerName.length() <= 0) {
            return null;
        }
        try {
            MPConfigPageParams params = MPConfig.sharedInstance().getConfig();
            if (params != null) {
                return params.getTimer(timerName);
            }
        } catch (Exception ex) {
            Logger.w(LOG_TAG + " Getting timer from config failed.", ex);
        }
        return null;
    }

    /**
     * Resets the value and the ended flag, so the same beacon can be timed again from now.
     */
    public void startTimer() {
        _startTime = new Date();
        _timerValue = 0;
        _hasTimerStarted = true;
        _hasTimerEnded = false;
    }

    /**
     * Stores the elapsed ms, for example 10350 - 10000 = 350, and passes the beacon to addBeacon
     * on each successful call.
     */
    public void endTimer() {
        if (_startTime != null && _hasTimerStarted) {
            long currentTime = System.currentTimeMillis();
            _timerValue = (int) (currentTime - _startTime.getTime());
            _hasTimerEnded = true;
            MPBeaconCollector.sharedInstance().addBeacon(this, _options);
        } else {
            Logger.w(LOG_TAG + " Calling endTimer() on a timer that never started");
        }
    }

    public boolean hasTimerStarted() {
        return _hasTimerStarted;
    }

    public boolean hasTimerEnded() {
        return _hasTimerEnded;
    }

    public String getTimerName() {
        return _timerName;
    }

    public void setTimerName(String timerName) {
        _timerName = timerName;
    }

    public int getTimerIndex() {
        return _timerIndex;
    }

    public void setTimerIndex(int timerIndex) {
        _timerIndex = timerIndex;
    }

    public int getTimerValue() {
        return _timerValue;
    }

    public void setTimerValue(int timerValue) {
        _timerValue = timerValue;
    }

    /**
     * Adds to the stored value, so repeated calls accumulate.
     */
    public void addTimerValue(int timerValue) {
        _timerValue += timerValue;
    }

    @Override
    public BeaconType getBeaconType() {
        return BeaconType.API_CUSTOM_TIMER;
    }

    @Override
    public void serialize(ClientBeaconBatch.ClientBeaconRecord.Builder builder) {
        super.serialize(builder);

        if (builder == null) {
            return;
        }

        builder.api_custom_timer_data = getApiCustomTimerData();
    }

    /**
     * Protected, so the action beacon in this package can read it when it builds its timer list.
     */
    protected ClientBeaconBatch.ClientBeaconRecord.ApiCustomTimerData getApiCustomTimerData() {
        ClientBeaconBatch.ClientBeaconRecord.ApiCustomTimerData.Builder timerBuilder = new ClientBeaconBatch.ClientBeaconRecord.ApiCustomTimerData.Builder();
        timerBuilder.timer_index = _timerIndex;
        timerBuilder.timer_value = _timerValue;
        return timerBuilder.build();
    }

    /**
     * Retries the name lookup when the index is still unresolved. The beacon is valid only once
     * its index is 0 or more.
     */
    @Override
    public boolean validate() {
        if (!super.validate()) {
            return false;
        }

        if (_timerIndex == -1) {
            MPConfigTimer timerConfig = getTimerFromConfig(_timerName);
            if (timerConfig != null) {
                _timerIndex = timerConfig.getIndex();
            }
        }

        if (_timerIndex < 0) {
            return false;
        }

        return true;
    }
}
