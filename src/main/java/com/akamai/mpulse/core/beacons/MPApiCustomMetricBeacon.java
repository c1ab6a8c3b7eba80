/*
 * Records one custom metric value against a config index, built either from an index or from a
 * name that is looked up in the shared config. Constructors given a non-null value add the beacon
 * to the shared MPBeaconCollector straight away. If the name cannot be resolved, the index stays
 * -1, and validate retries the lookup, rejecting any negative index. getApiCustomMetricData
 * supplies the record both to this beacon's own serialize and to the action beacon's metric list.
 */
package com.akamai.mpulse.core.beacons;

import com.akamai.android.sdk.Logger;
import com.akamai.mpulse.core.MPulseMetricTimerOptions;
import com.akamai.mpulse.core.beacons.collector.BeaconType;
import com.akamai.mpulse.core.collection.ClientBeaconBatch;
import com.akamai.mpulse.core.collection.MPBeaconCollector;
import com.akamai.mpulse.core.config.MPConfig;
import com.akamai.mpulse.core.config.MPConfigMetric;
import com.akamai.mpulse.core.config.MPConfigPageParams;

public class MPApiCustomMetricBeacon extends MPBeacon {
    private static final String LOG_TAG = "MPApiCustomMetricBeacon";


    /**
     * -1 marks an index that has not been resolved.
     */
    private int _metricIndex = -1;
    private int _metricValue;
    private String _metricName;


    public MPApiCustomMetricBeacon(int metricIndex, Number metricValue) {
        initWithMetricIndex(metricIndex, metricValue, null);
    }

    public MPApiCustomMetricBeacon(int metricIndex, Number metricValue, MPulseMetricTimerOptions options) {
        initWithMetricIndex(metricIndex, metricValue, options);
    }

    public MPApiCustomMetricBeacon(String metricName, Number metricValue) {
        this(metricName, metricValue, null);
    }

    /**
     * Resolves the index from the config before the shared init path runs. If no match is found,
     * -1 is passed through and the lookup is left to validate.
     */
    public MPApiCustomMetricBeacon(String metricName, Number metricValue, MPulseMetricTimerOptions options) {
        _metricName = metricName;
        MPConfigMetric metricConfig = getMetricFromConfig(_metricName);
        if (metricConfig != null) {
            _metricIndex = metricConfig.getIndex();
        }

        initWithMetricIndex(_metricIndex, metricValue, options);
    }

    /**
     * A null value returns before anything is stored or registered, so the beacon never reaches
     * the collector. The value is truncated by intValue, so 2.9 becomes 2.
     */
    private void initWithMetricIndex(int metricIndex, Number metricValue, MPulseMetricTimerOptions options) {
        if (metricValue == null) {
            return;
        }

        _metricIndex = metricIndex;
        _metricValue = metricValue.intValue();

        Logger.dd(LOG_TAG + " Initialized metric beacon: index=" + metricIndex + ", value=" + metricValue);
        MPBeaconCollector.sharedInstance().addBeacon(this, options);
    }

    /**
     * Returns null for an empty name, a missing config, or any lookup exception, which is logged.
     */
    protected static MPConfigMetric getMetricFromConfig(String metricName) {
        if (metricName.length() <= 0) {
            return null;
        }
        try {
            MPConfigPageParams params = MPConfig.sharedInstance().getConfig();
            if (params != null) {
                return params.getMetric(metricName);
            }
        } catch (Exception ex) {
            Logger.w(LOG_TAG + " Getting metric from config failed.", ex);
        }
        return null;
    }

    public int getMetricIndex() {
        return _metricIndex;
    }

    public void setMetricIndex(int metricIndex) {
        _metricIndex = metricIndex;
    }

    public int getMetricValue() {
        return _metricValue;
    }

    public void setMetricValue(int metricValue) {
        _metricValue = metricValue;
    }

    /**
     * Adds to the stored value, so repeated calls accumulate.
     */
    public void addMetricValue(int metricValue) {
        _metricValue += metricValue;
    }

    public String getMetricName() {
        return _metricName;
    }

    public void setMetricName(String metricName) {
        _metricName = metricName;
    }

    @Override
    public BeaconType getBeaconType() {
        return BeaconType.API_CUSTOM_METRIC;
    }

    @Override
    public void serialize(ClientBeaconBatch.ClientBeaconRecord.Builder builder) {
        super.serialize(builder);

        if (builder == null) {
            return;
        }

        builder.api_custom_metric_data = getApiCustomMetricData();
    }

    public ClientBeaconBatch.ClientBeaconRecord.ApiCustomMetricData getApiCustomMetricData() {
        ClientBeaconBatch.ClientBeaconRecord.ApiCustomMetricData.Builder metricBuilder = new ClientBeaconBatch.ClientBeaconRecord.ApiCustomMetricData.Builder();
        metricBuilder.metric_index = _metricIndex;
        metricBuilder.metric_value = _metricValue;
        return metricBuilder.build();
    }

    /**
     * Retrying the lookup here lets a name that was unknown at construction resolve now. The
     * beacon is valid only once its index is 0 or more.
     */
    @Override
    public boolean validate() {
        if (!super.validate()) {
            return false;
        }

        if (_metricIndex == -1) {
            MPConfigMetric metricConfig = getMetricFromConfig(_metricName);
            if (metricConfig != null) {
                _metricIndex = metricConfig.getIndex();
            }
        }

        if (_metricIndex < 0) {
            return false;
        }

        return true;
    }
}
