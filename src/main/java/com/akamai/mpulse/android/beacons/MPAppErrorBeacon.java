package com.akamai.mpulse.android.beacons;

import com.akamai.android.sdk.Logger;
import com.akamai.mpulse.core.beacons.MPBeacon;
import com.akamai.mpulse.core.beacons.collector.BeaconErrorFrame;
import com.akamai.mpulse.core.beacons.collector.BeaconErrorSource;
import com.akamai.mpulse.core.beacons.collector.BeaconErrorVia;
import com.akamai.mpulse.core.beacons.collector.BeaconEvent;
import com.akamai.mpulse.core.beacons.collector.BeaconType;
import com.akamai.mpulse.core.collection.ClientBeaconBatch;
import com.akamai.mpulse.core.collection.MPBeaconCollector;

import java.util.List;

/**
 * <code>MPAppErrorBeacon</code> creates a beacon for an application error.
 */
public class MPAppErrorBeacon extends MPBeacon
{
    private static final String DEFAULT_TYPE = "Error";
    private static final BeaconErrorSource DEFAULT_SOURCE = BeaconErrorSource.APP;
    private static final BeaconErrorVia DEFAULT_VIA = BeaconErrorVia.APP;

	private static final String LOG_TAG = "MPAppErrorBeacon";
	
	/**
	 * Defaults to 1. serialize omits any count of 1 or less, so 0 and 1 both leave it unset.
	 */
	private int _count = 1; // This is the number of times this error occurred.
	/**
	 * The Integer fields use null to mean unset and are then omitted. Their setters take int, so
	 * once set they cannot go back to null.
	 */
	private Integer _code; 
	private String _message;
	private String _functionName;
	private String _fileName;
	private Integer _lineNumber;
	private Integer _columnNumber;
	private String _className;
	private String _stack;
	private String _type = DEFAULT_TYPE;
	private String _extra;
	private BeaconErrorSource _source = DEFAULT_SOURCE;
	private BeaconErrorVia _via = DEFAULT_VIA;
	private List<BeaconEvent> _events;
	private List<BeaconErrorFrame> _frames;
	
	/**
	 * @return Returns the count.
	 */
	public int getCount() {
		return _count;
	}

	/**
	 * @param count The count to set.
	 */
	public void setCount(int count) {
		this._count = count;
	}

	/**
	 * @return Returns the code.
	 */
	public Integer getCode() {
		return _code;
	}

	/**
	 * @param code The code to set.
	 */
	public void setCode(int code) {
		this._code = code;
	}
	
	/**
	 * @return Returns the _message.
	 */
	public String getMessage() {
		return _message;
	}

	/**
	 * @param message The _message to set.
	 */
	public void setMessage(String message) {
		_message = message;
	}

	/**
	 * @return Returns the _functionName.
	 */
	public String getFunctionName() {
		return _functionName;
	}

	/**
	 * @param functionName The _functionName to set.
	 */
	public void setFunctionName(String functionName) {
		this._functionName = functionName;
	}

	/**
	 * @return Returns the _fileName.
	 */
	public String getFileName() {
		return _fileName;
	}

	/**
	 * @param fileName The _fileName to set.
	 */
	public void setFileName(String fileName) {
		this._fileName = fileName;
	}

	/**
	 * @return Returns the _lineNumber.
	 */
	public Integer getLineNumber() {
		return _lineNumber;
	}

	/**
	 * @param lineNumber The _lineNumber to set.
	 */
	public void setLineNumber(int lineNumber) {
		this._lineNumber = lineNumber;
	}

	/**
	 * @return Returns the _columnNumber.
	 */
	public Integer getColumnNumber() {
		return _columnNumber;
	}

	/**
	 * @param columnNumber The _columnNumber to set.
	 */
	public void setColumnNumber(int columnNumber) {
		this._columnNumber = columnNumber;
	}

	/**
	 * @return Returns the _className.
	 */
	public String getClassName() {
		return _className;
	}

	/**
	 * @param className The _className to set.
	 */
	public void setClassName(String className) {
		this._className = className;
	}

	/**
	 * @return Returns the _stack.
	 */
	public String getStack() {
		return _stack;
	}

	/**
	 * @param stack The _stack to set.
	 */
	public void setStack(String stack) {
		this._stack = stack;
	}

	/**
	 * @return Returns the _type.
	 */
	public String getType() {
		return _type;
	}

	/**
	 * @param type The _type to set.
	 */
	public void setType(String type) {
		this._type = type;
	}

	/**
	 * @return Returns the _extra.
	 */
	public String getExtra() {
		return _extra;
	}

	/**
	 * @param extra The _extra to set.
	 */
	public void setExtra(String extra) {
		this._extra = extra;
	}

	/**
	 * @return Returns the _source.
	 */
	public BeaconErrorSource getSource() {
		return _source;
	}

	/**
	 * @param source The _source to set.
	 */
	public void setSource(BeaconErrorSource source) {
		this._source = source;
	}

	/**
	 * @return Returns the _via.
	 */
	public BeaconErrorVia getVia() {
		return _via;
	}

	/**
	 * @param via The _via to set.
	 */
	public void setVia(BeaconErrorVia via) {
		this._via = via;
	}
	
	/**
	 * @return Returns the _events.
	 */
	public List<BeaconEvent> getEvents() {
		return _events;
	}

	/**
	 * @param events The _events to set.
	 */
	public void setEvents(List<BeaconEvent> events) {
		this._events = events;
	}

	/**
	 * @return Returns the _frames.
	 */
	public List<BeaconErrorFrame> getFrames() {
		return _frames;
	}

	/**
	 * @param frames The _frames to set.
	 */
	public void setFrames(List<BeaconErrorFrame> frames) {
		this._frames = frames;
	}

	/* (non-Javadoc)
	 * @see com.akamai.mpulse.core.beacons.MPBeacon#getBeaconType()
	 */
	@Override
	public BeaconType getBeaconType() {
		return BeaconType.APP_ERROR;
	}

	/* (non-Javadoc)
	 * @see com.akamai.mpulse.core.beacons.MPBeacon#serialize(com.akamai.mpulse.core.collection.ClientBeaconBatch.ClientBeaconRecord.Builder)
	 */
	@Override
	public void serialize(ClientBeaconBatch.ClientBeaconRecord.Builder builder) {
		super.serialize(builder);
		
		if(builder == null)
			return;

		ClientBeaconBatch.ClientBeaconRecord.AppErrorData.Builder codeBuilder = new ClientBeaconBatch.ClientBeaconRecord.AppErrorData.Builder();
		if (this._count > 1) {
			codeBuilder.count = this._count;
		}
		
		// The timestamp is always sent, as epoch milliseconds.
		codeBuilder.timestamp = this.getTimestamp().getTime();
		
		// Codes of 0 or below are omitted, matching the filter in sendBeacon.
		if ( (this._code != null) && (this._code > 0)) {
			codeBuilder.code = this._code;
		}
		
		if ( (this._message != null) && (this._message.length() > 0) ) {
			codeBuilder.message = this._message;
		}
			
		if ((this._functionName != null) && (this._functionName.length() > 0)) {
			codeBuilder.functionName = _functionName;
		}
		
		if ( (this._fileName != null) && (this._fileName.length() > 0) ) {
			codeBuilder.fileName = this._fileName;
		}
		
		// Line and column are sent whenever set, even at 0 or below; only sendBeacon filters out
		// non-positive values.
		if ( (this._lineNumber != null) ) {
			codeBuilder.lineNumber = this._lineNumber;
		}
		
		if ( (this._columnNumber != null) ) {
			codeBuilder.columnNumber = this._columnNumber;
		}
		
		if ( (this._className != null) && (this._className.length() > 0) ) {
			codeBuilder.className = this._className;
		}
		
		if ( (this._stack != null) && (this._stack.length() > 0) ) {
			codeBuilder.stack = this._stack;
		}
		
		// Defaults to "Error", so a type is sent unless it was set to null or empty.
		if ( (this._type != null) && (this._type.length() > 0) ) {
			codeBuilder.type = this._type;
		}
		
		if ( (this._extra != null) && (this._extra.length() > 0) ) {
			codeBuilder.extra = this._extra;
		}
		
		// Maps by index into the record enums, so getIndex must line up with their order. A null
		// source or via throws a NullPointerException, and an out-of-range index throws.
		codeBuilder.source = ClientBeaconBatch.ClientBeaconRecord.AppErrorSourceType.values()[this._source.getIndex()];
		codeBuilder.via = ClientBeaconBatch.ClientBeaconRecord.AppErrorViaType.values()[this._via.getIndex()];
		builder.app_error_data = codeBuilder.build();
	}
	
	/**
	 * Creates an error beacon from the given values, skipping empty or non-positive
	 * ones, and adds it to the beacon collector.
	 */
	public static void sendBeacon(final int count, final  int code, final String message,
								  final String functionName, final String fileName, final int lineNumber,
								  final int columnNumber, final String className, final String stack, final String type,
								  final String extra, final BeaconErrorSource source, final BeaconErrorVia via)
	{
		try {
			MPAppErrorBeacon errorBeacon = new MPAppErrorBeacon();
			
			// Stored unchecked; serialize drops counts of 1 or less.
			errorBeacon.setCount(count);
			
			// Non-positive code, line and column values are left unset, so they are omitted from
			// the beacon.
			if (code > 0)
				errorBeacon.setCode(code);
			
			if ( (message != null) && (message.length() > 0) ) {
				errorBeacon.setMessage(message);
			}
				
			if ((functionName != null) && (functionName.length() > 0)) {
				errorBeacon.setFunctionName(functionName);
			}
			
			if ( (fileName != null) && (fileName.length() > 0) ) {
				errorBeacon.setFileName(fileName);
			}
			
			if (lineNumber > 0) {
				errorBeacon.setLineNumber(lineNumber);
			}
			
			if (columnNumber > 0) {
				errorBeacon.setColumnNumber(columnNumber);
			}
			
			if ( (className != null) && (className.length() > 0) ) {
				errorBeacon.setClassName(className);
			}
			
			if ( (stack != null) && (stack.length() > 0) ) {
				errorBeacon.setStack(stack);
			}
			
			if ( (type != null) && (type.length() > 0) ) {
				errorBeacon.setType(type);
			}
			
			if ( (extra != null) && (extra.length() > 0) ) {
				errorBeacon.setExtra(extra);
			}
			
			// Unlike the other fields, these are stored even when null and replace the defaults;
			// serialize needs both to be non-null.
			errorBeacon.setSource(source);
			errorBeacon.setVia(via);
			
			MPBeaconCollector.sharedInstance().addBeacon(errorBeacon);

		} catch (Exception e) {
			// Any failure is logged and the beacon is not added.
			Logger.w(LOG_TAG + " Unable to send error beacon", e);
		}
	}
}
