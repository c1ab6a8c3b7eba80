package com.akamai.mpulse.core.config;

import com.akamai.android.sdk.Logger;

import java.util.Arrays;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * This class offers the ability to keep track of Metric page parameters found in
 * a config file.
 */
public class MPConfigMetric
{
    private static final String LOG_TAG = "MPConfigMetric";
    private String _name;
    private int _index;
    private String _type;
    private String _label;
    private String _dataType;
    private boolean _beaconSent;
    private boolean _hasResponderInjected;

    /**
     * Constructs a new object with the supplied JSON string.
     * @param json JSON information from a beacon's config with
     *             details on a Metric.
     */
    public MPConfigMetric(String json) {
        initWithJson(json);
    }

    /**
     * A null json leaves the fields null, index at 0 and flags false. Absent keys become null, or
     * 0 for index. On a parse failure, fields read before it are kept.
     */
    private void initWithJson(String json) {
        if (json == null) return;

        try {
            JSONObject config = new JSONObject(json);
            _name = config.has("name") ? config.getString("name") : null;
            _index = config.has("index") ? config.getInt("index") : 0;
            _type = config.has("type") ? config.getString("type") : null;
            _label = config.has("label") ? config.getString("label") : null;
            _dataType = config.has("dataType") ? config.getString("dataType") : null;

        } catch (JSONException e) {
            Logger.w(LOG_TAG + " JSONException from initWithJson", e);
        }
        _hasResponderInjected = false;
        _beaconSent = false;
    }

    /**
     * Returns a String representation of this object, which includes data
     * members' current values
     * @return String representation of this object.
     */
    @Override
    public String toString() {
        String b = "[MPConfigMetric: beacon sent " + (_beaconSent ? "YES" : "NO");
        b += ", name= "  + _name;
        b += ", index= " + _index;
        b += ", type= " + _type;
        b += ", label= " + _label;
        b += ", dataType= " + _dataType;
        b += "]";

        return b;
    }

    /**
     * Returns this object's hashCode.
     * @return Hashcode of the object.
     */
    @Override
    public int hashCode() {
        // Index is omitted from the hash, which stays consistent with equals; metrics that differ
        // only by index collide.
        return Arrays.hashCode(new Object[]{_name, _type, _label, _dataType});
    }

    /**
     * Determines if otherMetric sent as a param is equivalent to this object
     * in each field.
     * @param otherMetric MPConfigMetric object whose field values are compared
     *                    with those of this object.
     * @return Boolean indicating if otherMetric object has the same field contents.
     */
    public boolean isEqualToMetric(MPConfigMetric otherMetric)
    {
        // Two null fields count as equal, while a null on only one side makes the result false.
        if (otherMetric == null)
            return false;

        boolean indexEqual = (_index == otherMetric.getIndex());

        boolean nameEqual = false;
        if (_name == null && otherMetric.getName() == null)
            nameEqual = true;
        else if (_name != null)
            nameEqual = _name.equals(otherMetric.getName());

        boolean typeEqual = false;
        if (_type == null && otherMetric.getType() == null)
            typeEqual = true;
        else if (_type != null)
            typeEqual = _type.equals(otherMetric.getType());


        boolean labelEqual = false;
        if (_label == null && otherMetric.getLabel() == null)
            labelEqual = true;
        else if (_label != null)
            labelEqual = _label.equals(otherMetric.getLabel());

        boolean dataTypeEqual = false;
        if (_dataType == null && otherMetric.getDataType() == null)
            dataTypeEqual = true;
        else if (_dataType != null)
            dataTypeEqual = _dataType.equals(otherMetric.getDataType());

        // Beacon-sent and responder-injected state are excluded, so toggling them leaves equality
        // and hashCode unchanged.
        return (indexEqual && nameEqual && typeEqual && labelEqual && dataTypeEqual);
    }

    /**
     *  Returns a boolean indicating whether the supplied Object is equivalent
     *  in each data field to this object.
     * @param other The object to be compared with this one.
     * @return Boolean indicating if other is an MPConfigMetric with the same data fields.
     */
    @Override
    public boolean equals(Object other)
    {
        if (other instanceof MPConfigMetric) {
            MPConfigMetric otherMetric = (MPConfigMetric) other;
            return isEqualToMetric(otherMetric);
        }
        return false;
    }


    /**
     * @return The object's name data field.
     */
    public String getName() {
        return _name;
    }

    /**
     * @return The object's index data field.
     */
    public int getIndex() {
        return _index;
    }

    /**
     * @return The object's Type data field.
     */
    public String getType() {
        return _type;
    }

    /**
     * @return The object's label data field.
     */
    public String getLabel() { return _label; }

    /**
     * Sets the state to having had a beacon sent.
     * @param newValue New state indicating if the object has had a beacon sent.
     */
    public void setBeaconSent(boolean newValue)
    {
        _beaconSent = newValue;
    }

    /**
     * @return boolean indicating whether this object has had a beacon sent.
     */
    public boolean getBeaconSent()
    {
        return _beaconSent;
    }

    /**
     * @return Returns whether the Metric object has had a responder injected.
     */
    public boolean hasResponderInjected()
    {
        return _hasResponderInjected;
    }

    /**
     * Sets whether this object has had a responder injected.
     * @param newValue New value of the flag.
     */
    public void setHasResponderInjected(boolean newValue)
    {
        _hasResponderInjected = newValue;
    }

    /**
     * @return The object's data type.
     */
    public String getDataType() { return _dataType; }
}
