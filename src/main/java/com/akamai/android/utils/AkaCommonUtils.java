/*
 * Holds environment name constants and reads the current time in milliseconds.
 */
package com.akamai.android.utils;

import java.util.Calendar;
import java.util.TimeZone;

public class AkaCommonUtils {
	
	public static final String DEV = "dev";
	public static final String PROD = "prod";
	public static final String BETA = "Beta";
	public static final String MOCK = "mock";
	
	public static long getCurrentUTCTimeInMillis() {
		// Epoch milliseconds do not depend on the calendar's zone.
		Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("utc"));
		return calendar.getTimeInMillis();
	}

}
