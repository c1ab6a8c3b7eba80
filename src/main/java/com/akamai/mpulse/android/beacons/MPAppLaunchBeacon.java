package com.akamai.mpulse.android.beacons;

import com.akamai.android.sdk.Logger;
import com.akamai.mpulse.android.MPUtilities;
import com.akamai.mpulse.core.beacons.MPBeacon;
import com.akamai.mpulse.core.beacons.collector.BeaconType;
import com.akamai.mpulse.core.collection.ClientBeaconBatch;
import com.akamai.mpulse.core.collection.MPBeaconCollector;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Properties;

/**
 * <code>MPAppLaunchBeacon</code> tracks a launch of the host app and whether it is the first one.
 */
public class MPAppLaunchBeacon extends MPBeacon {

    private static final String LOG_TAG = "MPAppLaunchBeacon";

    private boolean _isFirstInstall;

    /**
     * Creates the beacon. Checks for first launch of the application by
     * using the MPUtilities helper class.
     */
    public MPAppLaunchBeacon() throws Exception {
        // This beacon should not contain page name by default.
        clearPageDimensions();            // This beacon should not contain page name by default.

        File mPulseDataFile = MPUtilities.getMPulseDataFile();
        // Without the data file, the beacon is still created, with isFirstInstall left false.
        if (mPulseDataFile != null) {
            Properties props = new Properties();
                    
            InputStream in = new FileInputStream(mPulseDataFile);
            try {
                props.load(in);                        
            }
            finally {
                in.close();
            }

            // A missing key or any value other than a case-insensitive "true" parses as false and
            // counts as a first install.
            boolean hasMPulseInstallBeaconSent = Boolean.parseBoolean(props.getProperty(MPUtilities.MPULSE_INSTALL_BEACON_SENT));
            if (!hasMPulseInstallBeaconSent) {
                Logger.dd(LOG_TAG + " Detected first launch of this app.");
                
                this.setFirstInstall(true);

                // Written during construction, before the beacon reaches the collector, so later
                // launches read "true". A write failure throws out of the constructor, and
                // sendBeacon then drops the beacon.
                props.put(MPUtilities.MPULSE_INSTALL_BEACON_SENT, "true");                             
                OutputStream out = new FileOutputStream(mPulseDataFile);                        
                props.store(out, null);
            }
        }
    }
    
	/**
     * Creates an app launch beacon and adds it to the MPBeaconCollector
     */
	public static void sendBeacon() {
        try {
			// The constructor reads and may write the data file; any exception means no launch
			// beacon is added for this launch.
			MPAppLaunchBeacon appLaunchBeacon = new MPAppLaunchBeacon();
	    
			MPBeaconCollector.sharedInstance().addBeacon(appLaunchBeacon);
        } catch (Exception e) {
            Logger.w(LOG_TAG + " Unable to read/write properties file for first install beacon.", e);
        }
    }

    /**
	 * @return Returns the isFirstInstall.
	 */
	public boolean isFirstInstall() {
		return _isFirstInstall;
	}


	/**
	 * @param isFirstInstall The isFirstInstall to set.
	 */
	public void setFirstInstall(boolean isFirstInstall) {
		this._isFirstInstall = isFirstInstall;
	}
    
    /* (non-Javadoc)
     * @see com.akamai.mpulse.core.beacons.MPBeacon#getBeaconType()
     */
    @Override
    public BeaconType getBeaconType() {
        return BeaconType.APP_LAUNCH;
    }

    /* (non-Javadoc)
     * @see com.akamai.mpulse.core.beacons.MPBeacon#serialize(com.akamai.mpulse.core.collection.ClientBeaconBatch.ClientBeaconRecord.Builder)
     */
    @Override
    public void serialize(ClientBeaconBatch.ClientBeaconRecord.Builder builder) {
        super.serialize(builder);
        
	if(builder == null)
            return;

        ClientBeaconBatch.ClientBeaconRecord.AppLaunchData.Builder codeBuilder = new ClientBeaconBatch.ClientBeaconRecord.AppLaunchData.Builder();
        // Always set, so a false value is sent explicitly.
        codeBuilder.is_first_install = this._isFirstInstall;
        builder.app_launch_data = codeBuilder.build();
    }
}
