package com.akamai.mpulse.core.beacons;

import com.akamai.android.sdk.Logger;
import com.akamai.mpulse.core.MPulseInternal;
import com.akamai.mpulse.core.beacons.collector.BeaconType;
import com.akamai.mpulse.core.collection.ClientBeaconBatch;
import com.akamai.mpulse.core.config.MPConfig;
import com.akamai.mpulse.core.config.MPConfigDimension;
import com.akamai.mpulse.core.config.MPConfigPageParams;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.Map;

/**
 * Represents a beacon instance.
 *
 * Derived classes should implement
 * {@link #getBeaconType}, {@link #validate}
 */
public abstract class MPBeacon {

    private static final String LOG_TAG = "MPBeacon";

    // Control the internal upload queue within the beacon collector. This is used
    // internally by the beacon collector and should not be directly accessed anywhere else.
    private boolean _addedToCollector = false;

    // Page dimension fields. These may or may not be populated for the lifetime of the beacon.
    private String _viewGroup = "";
    private String _abTest = "";

    // Array of custom dimensions
    protected String[] _customDimensions = null;

    // Map of Deferred Custom Dimensions
    private Map<String, String> _deferredCustomDimensions = null;

    /**
     * Allows us to manually disable an individual beacon from being uploaded to the server.
     * This marker property determines whether individual beacons can be "approved" to be sent to the backend.
     */
    private boolean _deferrable = true;

    /**
     * The timestamp that the beacon was created.
     */
    private Date _timestamp = new Date();

    /**
     * Default constructor
     */
    public MPBeacon() {
        _addedToCollector = false;
        // Runs before any subclass field initializers, so an override of updatePageDimensions sees
        // subclass fields still at their default values.
        updatePageDimensions();
    }

    /**
     * Retrieve the timestamp associated with this beacon.
     * @return The {@link java.util.Date} instance that was captured when this beacon was created.
     */
    public Date getTimestamp() { return _timestamp; }

    /**
     * Sets an explicit timestamp for this beacon.
     * @param date A {@link java.util.Date} timestamp that represents the timestamp to associate with the beacon.
     */
    public void setTimestamp(Date date) { _timestamp = date; }

    /**
     * Resets the timestamp associated with this beacon to the current time and date.
     */
    public void resetTimestamp() { _timestamp = new Date(); }

    /**
     * Determines whether this beacon is currently waiting in the beacon collector queue.
     * @return True, if this beacon is currently being processed and uploaded; otherwise returns false.
     */
    public boolean addedToCollector() { return _addedToCollector; }

    /**
     * Sets the flag that determines whether this beacon is currently in the beacon collector, waiting to be processed and uploaded.
     * @param added A boolean value indicating whether this beacon is currently being uploaded.
     */
    public void setAddedToCollector(boolean added) { _addedToCollector = added; }

    /**
     * Retrieves the current view group associated with this beacon.
     * @return A {@link String} that represents the current view group associated with this beacon. This may be empty or null if there was no view group assigned.
     */
    public String getViewGroup() { return _viewGroup; }

    /**
     * Sets the view group associated with this beacon.
     * @param viewGroup A {@link String} value that represents the view group being associated with this beacon.
     */
    public void setViewGroup(String viewGroup) { _viewGroup = viewGroup; }

    /**
     * Retrieves the current AB Test associated with this beacon.
     * @return A {@link String} that represents the current AB Test associated with this beacon. This may be empty or null if there was no AB Test assigned.
     */
    public String getAbTest() { return _abTest; }

    /**
     * Sets the AB Test that is associated with this beacon.
     * @param abTest A {@link String} value that represents the AB Test being associated with this beacon.
     */
    public void setAbTest(String abTest) { _abTest = abTest; }

    /**
     * Sets the array of custom dimensions associated with this beacon.
     * @param customDimensions An array of {@link String} values that represent the custom dimensions to associate with this beacon. {@code null} is allowed to remove.
     */
    public void setCustomDimensions(String[] customDimensions) { _customDimensions = customDimensions; }

    /**
     * Retrieve the current array of custom dimensions that are associated with this beacon.
     * @return The array of {@link String} values that are associated with this beacon. This may be null.
     */
    public String[] getCustomDimensions() { return _customDimensions; }

    /**
     * Determines whether this beacon is deferable.
     *
     * By default, beacons are deferable.
     *
     * @return {@code True} if this beacon is deferable; otherwise {@code false}.
     */
    public boolean isDeferable() { return _deferrable; }

    /**
     * Sets an explicit flag which indicates whether this beacon is deferable.
     *
     * @param deferred {@code True} if this beacon should be deferable; otherwise {@code false}.
     */
    public void setDeferable(boolean deferred) { _deferrable = deferred; }

    /**
     * Retrieves the type of Beacon that this instance represents.
     *
     * @return The {@link BeaconType} of this beacon.
     */
    public BeaconType getBeaconType() { return BeaconType.BATCH; }

    /**
     * Retrieves an explicit duration for this beacon, if there is one.
     * @return The explicit duration of this beacon; <code>-1</code> if there is no duration associated with it.
     */
    public double getDuration(){ return -1; }

    /**
     * Populates a {@link com.akamai.mpulse.core.collection.ClientBeaconBatch.ClientBeaconRecord.Builder}
     * instance with data associated with this beacon. This method should be overridden to populate
     * common properties.
     *
     * @param builder A {@link com.akamai.mpulse.core.collection.ClientBeaconBatch.ClientBeaconRecord.Builder} instance to populate with beacon data.
     */
    public void serialize(ClientBeaconBatch.ClientBeaconRecord.Builder builder) {
        // A null builder is ignored, and the beacon serializes nothing.
        if (builder == null) { return; }

        // Configure the common properties here
        if (_timestamp != null) {
            // Date.getTime gives epoch milliseconds. A null timestamp leaves the builder's
            // timestamp unset.
            builder.timestamp = _timestamp.getTime();
        }
        // The collector BeaconType is mapped to the protobuf enum by position. An index at or past
        // the protobuf enum's length leaves beacon_type unset rather than failing.
        if (getBeaconType().getIndex() < ClientBeaconBatch.BeaconType.values().length) {
            builder.beacon_type = ClientBeaconBatch.BeaconType.values()[getBeaconType().getIndex()];
        }
        // Empty and null values are treated alike and never written, so clearPageDimensions' ""
        // defaults produce no ab_test or page_group.
        if (_abTest != null && _abTest.length() > 0) {
            builder.ab_test = _abTest;
        }
        if (_viewGroup != null && _viewGroup.length() > 0) {
            builder.page_group = _viewGroup;
        }
        // A null array leaves custom_dimensions unset. An empty array produces an empty list.
        if (_customDimensions != null) {
            builder.custom_dimensions = new ArrayList<>();

            int i = 0;
            String value;
            while (i < _customDimensions.length) {
                // Null and empty entries both become "" so every position is kept. For example,
                // {"a", null, "c"} becomes ["a", "", "c"].
                value = (_customDimensions[i]!=null && _customDimensions[i].length() > 0) ? _customDimensions[i] : "";
                builder.custom_dimensions.add(value);
                i++;
            }
        }
    }

    /**
     * Validates this beacon to ensure that its properties are configured properly.
     *
     * By default, this method applies any deferred custom dimensions, though you should override this method
     * to do more advanced checks which validate the internal and received data before
     * being queued into the Collector for upload.
     *
     * @return <code>true</code> if this beacon has been validated.
     */
    public boolean validate() {
        // Every visited entry is removed, whether or not its dimension exists in config. After a
        // full pass the map is empty and this returns true. Entries stay only when config is null
        // or an exception stops the pass, and then this returns false.
        if (_deferredCustomDimensions != null && !_deferredCustomDimensions.isEmpty()){
            try {
                // With no config nothing is applied or removed, so the beacon stays unvalidated
                // until a later call.
                MPConfigPageParams config = MPConfig.sharedInstance().getConfig();
                if (config != null) {
                    Iterator<Map.Entry<String, String>> iterator = _deferredCustomDimensions.entrySet().iterator();
                    while (iterator.hasNext()) {
                        Map.Entry<String, String> entry = iterator.next();
                        String name = entry.getKey();

                        // Fetch dimension by name
                        MPConfigDimension dimension = config.getDimension(name);

                        // Validate dimension and set value in the proper location
                        if (dimension != null) {
                            // The dimension's index from config chooses the slot in
                            // _customDimensions.
                            _customDimensions[dimension.getIndex()] = entry.getValue();
                        } else{
                            Logger.w(LOG_TAG + " Dimension '" + name + "' not found in config, removing.");
                        }

                        // Remove the deferred item
                        iterator.remove();
                    }
                }
            } catch (Exception ex) {
                // The exception is logged, not rethrown. Entries not yet reached stay deferred and
                // make the method return false.
                Logger.w(LOG_TAG + " Error applying deferred custom dimensions", ex);
            }

            // Determines if all items were validated
            return _deferredCustomDimensions.isEmpty();
        } else {
            return true;
        }
    }

    /**
     * Updates the list of page dimensions that are associated with this beacon.
     * <p>
     * This method will be called immediately when this beacon is first allocated
     * to ensure that any page dimensions are associated with it. You should also
     * call this method before sending this beacon to the collector if the page dimensions
     * have changed since the last time this beacon was updated.
     */
    public void updatePageDimensions() {
        // Without an MPulseInternal instance the beacon keeps its current values; at construction
        // these are "" and null.
        if (MPulseInternal.sharedInstance() != null) {
            Logger.dd(LOG_TAG + " Updating dimensions on beacon: " + this.toString());
            _viewGroup = MPulseInternal.sharedInstance().getViewGroup();
            _abTest = MPulseInternal.sharedInstance().getABTest();
            _customDimensions = MPulseInternal.sharedInstance().getDimensions();
            _deferredCustomDimensions = MPulseInternal.sharedInstance().getDeferredDimensions();
        }
    }

    /**
     * Clears the list of page dimensions that are associated with this beacon.
     */
    public void clearPageDimensions() {
        Logger.dd(LOG_TAG + " Clearing dimensions on beacon: " + this.toString());
        // These match the field initializers. serialize skips empty strings and a null array, so a
        // cleared beacon sends no page dimensions.
        _viewGroup = "";
        _abTest = "";
        _customDimensions = null;
        _deferredCustomDimensions = null;
    }
}
