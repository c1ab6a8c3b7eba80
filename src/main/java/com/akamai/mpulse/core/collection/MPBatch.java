package com.akamai.mpulse.core.collection;

import com.akamai.android.sdk.Logger;
import com.akamai.mpulse.core.beacons.MPBeacon;
import com.akamai.mpulse.core.config.MPConfig;
import com.akamai.mpulse.core.demographics.MPDemographicsBase;
import com.akamai.mpulse.core.session.MPSession;

import java.util.ArrayList;
import java.util.List;

/**
 * Represents a batch of records ready to be sent to the mPulse Collector.
 */
public class MPBatch {

    private static final String LOG_TAG = "MPBatch";

    /**
     * A list of individual beacons within which this batch contains.
     */
    private List<MPBeacon> _beacons;

    /**
     * Class constructor, which takes a list of beacons.
     * @param beacons A list of beacons which should be serialized into this batch.
     */
    public MPBatch(List<MPBeacon> beacons) { _beacons = beacons; }

    /**
     * Serializes this batch's content into a byte array that can be used for transmitting to the mPulse collector.
     * <p>
     *     This array is a binary-serialized Protobuf representation.
     *
     * @return A byte array which contains the serialized version of all beacons within this batch.
     * @throws Exception Unable to serialize the batch.
     */
    public byte[] serialize() throws Exception {
        ClientBeaconBatch.Builder builder = new ClientBeaconBatch.Builder();

        // Configure the common metadata associated with this batch
        MPConfig config = MPConfig.sharedInstance();
        // This fixed version string is sent with every batch.
        builder.boomerang_version     = "20.33.6";
        builder.api_key               = config.getAPIKey();

        // Assign all of the demographics for this user
        MPDemographicsBase demographics = MPDemographicsBase.sharedInstance();
        if (demographics != null) {
            builder.manufacturer    = demographics.getDeviceManufacturer();
            builder.device          = demographics.getDeviceModel();
            builder.type            = demographics.getDeviceType();
            builder.os              = demographics.getOSVersion();
            String isp = demographics.getCarrierName();
            // A null carrier name leaves isp unset.
            if (isp != null) {
                builder.isp = isp;
            }

            // Reading connection state needs ACCESS_NETWORK_STATE. Without it, connection_type
            // stays unset and the rest of the batch is still built.
            try {
                builder.connection_type = demographics.getConnectionType();
            } catch (SecurityException ex) {
                Logger.dd(LOG_TAG+" Connection state could not be fetched, please enable ACCESS_NETWORK_STATE permissions");
            }
            builder.site_version = demographics.getApplicationVersion();
            float latitude = demographics.getLatitude();
            float longitude = demographics.getLongitude();
            // Both values must be nonzero. A single zero, for example (0, 12.5), drops the whole
            // location.
            if (latitude != 0 && longitude != 0) { // Zero latitude/longitude values are not valid.
                builder.latitude = latitude;
                builder.longitude = longitude;
            }
        }

        // Serialize the current session data associated with this batch
        builder.session = serializeSession();

        // Walk through all of the individual beacons, adding them to the final serialized list
        builder.beacon_records = new ArrayList<>();
        // Records keep the order of the list passed to the constructor.
        for (MPBeacon beacon : _beacons) {
            ClientBeaconBatch.ClientBeaconRecord.Builder beaconRecord = new ClientBeaconBatch.ClientBeaconRecord.Builder();
            beacon.serialize(beaconRecord);
            builder.beacon_records.add(beaconRecord.build());
        }

        // Build the final serialized form of this, which is a binary-serialized Protobuf byte array
        return builder.build().toByteArray();
    }

    private ClientBeaconBatch.SessionInfo serializeSession(){
        MPSession session = MPSession.sharedInstance();

        // A session is written only when it has an ID and is started. Otherwise the batch carries
        // no session info.
        if ( session.getID() != null && session.isStarted()){
            Logger.dd(LOG_TAG + " Serializing session (ID: " +  session.getID() + ", started: "  + session.isStarted() + ")");

            ClientBeaconBatch.SessionInfo.Builder protobufSession = new ClientBeaconBatch.SessionInfo.Builder();

            protobufSession.id = session.getID();

            if (session.getStartTime() != null)
                protobufSession.start_time = session.getStartTime().getTime();

            if (session.getLastBeaconTime() != null)
                protobufSession.end_time = session.getLastBeaconTime().getTime();

            protobufSession.network_request_count_total = session.getTotalNetworkRequestCount();
            // The cast drops the fractional part, so 1234.9 becomes 1234.
            protobufSession.network_request_duration_total = (long) session.getTotalNetworkRequestDuration();

            return protobufSession.build();
        } else {
            Logger.dd(LOG_TAG + " No session (ID: " +  session.getID() + ", started: "  + session.isStarted() + ")");
        }

        return null;
    }
}
