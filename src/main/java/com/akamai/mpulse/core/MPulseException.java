/*
 * Runtime exception whose message is looked up by key in the localized Exceptions resource bundle,
 * with any arguments filled into it, while the key itself is kept for callers to inspect.
 */
package com.akamai.mpulse.core;

import com.akamai.android.sdk.Logger;
import com.akamai.mpulse.core.localization.Exceptions;

import java.text.MessageFormat;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

public class MPulseException extends RuntimeException {

	private static final String LOG_TAG = "MPulseException";

	private static final long serialVersionUID = 1L;

	public static final String c_strMPContextNotInitialized = "MPulseException.MPContextNotInitialized";
	public static final String c_strMPulseInternalNotInitialized = "MPulseException.MPulseInternalNotInitialized";

	/**
	 * The bundle key, kept so callers can tell errors apart whatever the message language.
	 */
	private String _messageId;

	public MPulseException(String key, Object ... arguments) {
		super(getMessage(key, arguments));
		_messageId = key;
	}

	public MPulseException(String key, Throwable cause, Object ... arguments) {
		super(getMessage(key, arguments), cause);
		_messageId = key;
	}

	public String getMessageID() {
		return _messageId;
	}

	/**
	 * A found pattern such as "Failed {0}" with argument "load" becomes "Failed load"; with no
	 * arguments the pattern is returned untouched, and a missing key logs a warning and returns
	 * the key itself as the message.
	 */
	private static String getMessage(String key, Object ... arguments) {

		String message = key;

		ResourceBundle rb = ResourceBundle.getBundle(Exceptions.class.getName());

		try {
			message = rb.getString(key);

			if(arguments != null && arguments.length > 0) {
				message = MessageFormat.format(message, arguments);
			}
		} catch (MissingResourceException e) {
			Logger.w(LOG_TAG + " No localized message for key \"" + key + "\".", e);
		}

		return message;
	}

}
