package com.akamai.mpulse.android.beacons;

import com.akamai.android.sdk.Logger;
import com.akamai.mpulse.core.beacons.MPBeacon;
import com.akamai.mpulse.core.beacons.collector.BeaconType;
import com.akamai.mpulse.core.collection.ClientBeaconBatch;
import com.akamai.mpulse.core.collection.MPBeaconCollector;

import java.net.URL;
import java.util.Date;

/**
 * <code>MPApiNetworkRequestBeacon</code> creates a beacon of an Android network request.
 *
 * A request ends either with a success, recording the number of bytes transferred,
 * or with a network error, recording an error code and message.
 */
public class MPApiNetworkRequestBeacon extends MPBeacon
{
	private static final String LOG_TAG = "MPApiNetworkRequestBeacon";
	
    private String _url = null;
    
    private long _contentSize;
    private int _duration;
    private int _networkErrorCode;
    private String _errorMessage;
    private Date _endTime;
    
    private boolean _hasResetTimeStamp = false;
    
    /**
     * mURL must be non-null; it is stored as its external string form. Error code 0 means no
     * error, and serialize omits it.
     */
    public MPApiNetworkRequestBeacon(URL mURL) {
        _url = mURL.toExternalForm();
        _networkErrorCode = 0;
        _errorMessage = "";
        
        Logger.dd(LOG_TAG + " Initialized network beacon: " + this);
    }

    /**
     * Helper method to end the request
     * @param contentSize the number of bytes transferred in the message body.
     */
	public void endRequestWithBytes(int contentSize) {
	    // stop the timer
	    _endTime = new Date();
	    // The int byte count widens to long; negative values are stored as given.
	    _contentSize = contentSize;
	    
	    // calculate the duration
	    long timeDelta = _endTime.getTime() - this.getTimestamp().getTime();
	    // Duration is in milliseconds from the beacon timestamp to now, e.g. timestamp 1000 ms and
	    // end 1250 ms give 250. The int cast wraps for spans beyond about 24.8 days.
	    _duration = (int)timeDelta;
		
	    Logger.dd(LOG_TAG + " Adding \"success\" network beacon: " + this);
	    // Each call adds this same object to the collector again, as does setNetworkError.
	    MPBeaconCollector.sharedInstance().addBeacon(this);
	}

	/**
	 * Helper method for the user to end a network request with an error code/message
	 */
	public void setNetworkError(int errorCode, String errorMessage) {
	    // stop the timer
	    _endTime = new Date();
	    
	    _networkErrorCode = errorCode;
	    _errorMessage = errorMessage;
	    	    
	    // calculate the duration
	    long timeDelta = _endTime.getTime() - this.getTimestamp().getTime();
	    _duration = (int)timeDelta;
		
	    Logger.dd(LOG_TAG + " Adding \"failure\" network beacon: " + 
	    		String.format("[URL=%s, contentSize=%d, duration=%d, ErrorCode=%d]", 
	    				this._url, this._contentSize, this._duration, this._networkErrorCode));
	    MPBeaconCollector.sharedInstance().addBeacon(this);
	}

	/**
	 * Returns the string representation of the object
	 * @return the string representation
	 */
	@Override
	public String toString() {
		return "[MPApiNetworkRequestBeacon: " + 
			"URL='" + this._url + "'" + 
			", duration=" + this._duration +
			", timeStamp=" + this.getTimestamp() +
			", errorCode=" + this._networkErrorCode +
			", errorMessage='" + this._errorMessage + "'" +
			", contentSize=" + this._contentSize +
			"]";
	}
	
	/**
	 * Resets the timestamp only the first time this is called
	 */
    @Override
    public void resetTimestamp() {
		// Only the first reset moves the start time, so later resets do not shorten the measured
		// duration.
		if (!this._hasResetTimeStamp) {
			super.resetTimestamp();
			this._hasResetTimeStamp = true;
		}
    }

	/**
	 * @return Returns the _url.
	 */
	public String getUrl() {
		return this._url;
	}


	/**
	 * @param url the url to set
	 */
	public void setUrl(String url) {
		this._url = url;
	}

	/**
	 * @return the networkErrorCode
	 */
	public int getNetworkErrorCode() {
		return this._networkErrorCode;
	}

	/**
	 * @param networkErrorCode the networkErrorCode to set
	 */
	public void setNetworkErrorCode(int networkErrorCode) {
		this._networkErrorCode = networkErrorCode;
	}

	/**
	 * @return the errorMessage
	 */
	public String getErrorMessage() {
		return this._errorMessage;
	}

	/**
	 * @param errorMessage the errorMessage to set
	 */
	public void setErrorMessage(String errorMessage) {
		this._errorMessage = errorMessage;
	}

	/* (non-Javadoc)
	 * @see com.akamai.mpulse.core.beacons.MPBeacon#getDuration()
	 */
	@Override
	public double getDuration() {
		return this._duration;
	}

	public void setDuration(int duration) {
		this._duration = duration;
	}
	
	public void setContentSize(long contentSize) {
		this._contentSize = contentSize;
	}
	
	/* (non-Javadoc)
	 * @see com.akamai.mpulse.core.beacons.MPBeacon#getBeaconType()
	 */
	@Override
	public BeaconType getBeaconType() {
		return BeaconType.API_NETWORK_REQUEST;
	}

	@Override
	public void serialize(ClientBeaconBatch.ClientBeaconRecord.Builder builder)
	{
		super.serialize(builder);
		
		if(builder == null)
			return;

		ClientBeaconBatch.ClientBeaconRecord.ApiNetworkRequestData.Builder apiBuilder = new ClientBeaconBatch.ClientBeaconRecord.ApiNetworkRequestData.Builder();

		// Only duration, URL and a non-zero error code are serialized; content size and error
		// message are not.
		apiBuilder.duration = this._duration;

		if((this._url != null))
			apiBuilder.url = this._url.toString();
		
		if(this._networkErrorCode != 0)
			apiBuilder.network_error_code = this._networkErrorCode;

		builder.api_network_request_data = apiBuilder.build();
	}
}
