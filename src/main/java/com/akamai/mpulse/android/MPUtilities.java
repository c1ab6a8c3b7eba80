/*
 * Finds the mPulse data properties file in the application directory that the MPDemographics
 * shared instance reports, and creates it on first access with the install-beacon-sent flag stored
 * as "false". Callers get null when there is no demographics instance or when any step throws, so
 * they must check before reading. MPAppLaunchBeacon reads this flag and rewrites it as "true"
 * after the first launch.
 */
package com.akamai.mpulse.android;

import com.akamai.android.sdk.Logger;
import com.akamai.mpulse.android.demographics.MPDemographics;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.Properties;

public class MPUtilities {
    private static final String LOG_TAG = "MPUtilities";    
    
    public static final String MPULSE_DATA_PROPERTIES = "MPulseData.properties";
    
    /**
     * Key whose stored string "false" or "true" is read with Boolean.parseBoolean, so an absent
     * key also counts as not sent.
     */
    public static final String MPULSE_INSTALL_BEACON_SENT = "mpulse-install-beacon-sent";
    
    
    /** Returns the file for the application's mPulse Data Properties file, creating it if needed. */
    public static File getMPulseDataFile() {
        try {
            MPDemographics demographics = (MPDemographics) MPDemographics.sharedInstance();
            if (demographics == null) {
                return null;
            }

            File applicationDirectory = demographics.getApplicationDirectory();
            File file = new File(applicationDirectory, MPUtilities.MPULSE_DATA_PROPERTIES);
            Logger.dd(LOG_TAG + " MPulse Data Plist file path: " + file);

            // check if the file exists yet
            if (!file.exists()) {
                try {
                    Properties properties = new Properties();

                    properties.put(MPULSE_INSTALL_BEACON_SENT, "false");

                    OutputStream out = new FileOutputStream(file);
                    
                    properties.store(out, null);
                    Logger.dd(LOG_TAG + " MPulseData.properties file write succeeded.");
                } catch (Exception e) {
                    Logger.w(LOG_TAG + " MPulseData.properties file write failed.", e);
                    // A failed write gives null rather than a path to a file that lacks the flag.
                    return null;
                }
            }

            return file;
        } catch (Exception e) {
            Logger.w(LOG_TAG + " Reading MPulseData.properties exception.", e);
            return null;
        }
    }
}
