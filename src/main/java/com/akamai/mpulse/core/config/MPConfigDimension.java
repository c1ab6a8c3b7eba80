package com.akamai.mpulse.core.config;

import com.akamai.android.sdk.Logger;

import java.util.Arrays;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds a custom dimension as defined in the config.
 */
public class MPConfigDimension {
    private static final String LOG_TAG = "MPConfigDimension";
    /**
     * The maximum number of Custom Dimensions supported.
     */
    static public final int MAX = 10;
    private String _name;
    private int _index;
    private String _type;
    private String _label;
    private String _dataType;
    private String _pageGroup;
    private boolean _beaconSent;
    private boolean _hasResponderInjected;

    /**
     * Constructs a new object with the supplied JSON data.
     * @param json A string representation of a JSON object containing info about
     *             a Custom Dimension.
     */
    public MPConfigDimension(String json) {
        initWithJson(json);
    }

    /**
     * A null json leaves every field at its Java default: null strings, index 0, flags false.
     * Missing keys become null, or 0 for index. If parsing fails partway, fields read before the
     * failure keep their values.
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
            // pageGroup is assigned only when present, so it is otherwise null.
            if (config.has("pageGroup")) {
                _pageGroup = config.getString("pageGroup");
            }
        } catch (JSONException e) {
            Logger.w(LOG_TAG + " JSONException from initWithJson", e);
        }

        _hasResponderInjected = false;
        _beaconSent = false;
    }

    /**
     * Returns a string representation of this object, which includes data members' current
     * values, and whether a beacon has been sent.
     */
    @Override
    public String toString() {
        String b = "[MPConfigDimension: beacon sent " + (_beaconSent ? "YES" : "NO");
        b += ", pageGroup= " + _pageGroup;
        b += ", name= "  + _name;
        b += ", index= " + _index;
        b += ", type= " + _type;
        b += ", label= " + _label;
        b += ", dataType= " + _dataType;
        b += "]";

        return b;
    }

    /**
     * Returns the hashCode of this object.
     */
    @Override
    public int hashCode() {
        // Index is left out of the hash. This stays consistent with equals, because equal objects
        // also agree on every hashed field; dimensions that differ only by index share a hash
        // code.
        return Arrays.hashCode(new Object[]{_name, _type, _label, _dataType, _pageGroup});
    }

    /**
     * Determines if this object is equivalent to otherDimension.
     * @param otherDimension Object to which this object should be compared.
     * @return A boolean indicating whether elements owned by this object are equivalent
     * to those of the supplied dimension.
     */
    public boolean isEqualToDimension(MPConfigDimension otherDimension) {
        // Each field compares equal when both sides are null. A null on only one side makes the
        // result false, either directly or because equals(null) returns false.
        if (otherDimension == null)
            return false;

        boolean indexEqual = (_index == otherDimension.getIndex());

        boolean nameEqual = false;
        if (_name == null && otherDimension.getName() == null)
            nameEqual = true;
        else if (_name != null)
            nameEqual = _name.equals(otherDimension.getName());

        boolean typeEqual = false;
        if (_type == null && otherDimension.getType() == null)
            typeEqual = true;
        else if (_type != null)
            typeEqual = _type.equals(otherDimension.getType());


        boolean labelEqual = false;
        if (_label == null && otherDimension.getLabel() == null)
            labelEqual = true;
        else if (_label != null)
            labelEqual = _label.equals(otherDimension.getLabel());

        boolean dataTypeEqual = false;
        if (_dataType == null && otherDimension.getDataType() == null)
            dataTypeEqual = true;
        else if (_dataType != null)
            dataTypeEqual = _dataType.equals(otherDimension.getDataType());

        boolean pageGroupEqual = false;
        if (_pageGroup == null && otherDimension.getPageGroup() == null)
            pageGroupEqual = true;
        else if (_pageGroup != null)
            pageGroupEqual = _pageGroup.equals(otherDimension.getPageGroup());

        // The beacon-sent and responder-injected flags are excluded, so changing them does not
        // change equality or the hash code.
        return (indexEqual && nameEqual && typeEqual && labelEqual && dataTypeEqual && pageGroupEqual);
    }

    /**
     * Determines if this object is equivalent to otherObject.
     * @param otherObject The object to be compared.
     * @return True if both are MPConfigDimension objects and each element
     * owned by this object is equivalent to the one in otherObject.
     */
    @Override
    public boolean equals(Object otherObject){
        // Returns false for null and for any other type, including subclasses of other classes.
        if (otherObject instanceof MPConfigDimension) {
            MPConfigDimension otherDimension = (MPConfigDimension) otherObject;
            return isEqualToDimension(otherDimension);
        }
        return false;
    }

    /**
     * Returns a String representation of the dimension.
     * @return String name representation of the dimension.
     */
    public String getName() {
        return _name;
    }

    /**
     * Returns an integer representation of the dimension.
     * @return Integer index of the dimension.
     */
    public int getIndex() {
        return _index;
    }

    /**
     * Returns a String representation of a dimension.
     * @return String representation of the type of dimension.
     */
    public String getType() {
        return _type;
    }

    /**
     * Returns a String label representation of a dimension.
     * @return Label representation for this dimension.
     */
    public String getLabel() { return _label; }

    /**
     * Returns a String representation of a pageGroup.
     * @return A String representation of the PageGroup.
     */
    public String getPageGroup() { return _pageGroup; }

    /**
     * Assigns a new bool value to a flag that marks a dimension as having had
     * a beacon sent with it.
     * @param newValue Boolean that indicates if a beacon has been sent.
     */
    public void setBeaconSent(boolean newValue) {
        _beaconSent = newValue;
    }

    /**
     * Returns a boolean value indicating whether a beacon has been sent with
     * this dimension as a beacon param.
     * @return A boolean that indicates whether a beacon was ever sent for this dimension.
     */
    public boolean getBeaconSent() {
        return _beaconSent;
    }

    /**
     * Returns a boolean value indicating whether a responder has been injected
     * for this dimension.
     * @return The current value of the flag.
     */
    public boolean hasResponderInjected() { return _hasResponderInjected; }

    /**
     * Assigns the new value of a flag indicating whether a responder has been
     * injected for this dimension.
     * @param newValue New boolean value for the flag.
     */
    public void setHasResponderInjected(boolean newValue) { _hasResponderInjected = newValue; }

    /**
     * Returns a String representation of the dimension's data type.
     * @return String representation of the data type.
     */
    public String getDataType() { return _dataType; }

}
