package com.akamai.mpulse.core.collection;

import com.akamai.android.sdk.Logger;
import com.akamai.mpulse.core.beacons.MPBeacon;
import com.akamai.mpulse.core.config.MPConfig;
import com.akamai.mpulse.core.session.MPSession;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.zip.GZIPOutputStream;

/**
 * The MPBatchTransport class is responsible for serializing and sending batches of beacons to the mPulse
 * backend collector for processing.
 *
 * The beacons are serialized into a Protobuf serialized batch.
 * After serialization is complete, an HTTP POST is formed with the serialized protobuf byte stream and sent to the collector
 * endpoint so that the beacons can be imported into their mPulse account.
 */
public class MPBatchTransport {

    /**
     * Tag associated with log messages.
     */
    private static final String LOG_TAG = "MPBatchTransport";

    /**
     * Maximum number of retries to send data to the collector before entirely failing.
     */
    private static final int MAX_RETRIES = 5;

    /**
     * The amount of time (in milliseconds) that we should wait after a failed attempt to send data to the collector before another attempt is made.
     */
    private static final int RETRY_INTERVAL = 1000;

    /**
     * The timeout (in milliseconds) for HTTP connections and reads.
     */
    private static final int HTTP_TIMEOUT = 10 * 1000;

    /**
     * Sends an array of {@link MPBeacon} objects to the Collector, serializing them into a compact and efficient form before
     * sending them out over the wire.
     *
     * @param beacons The array list of beacons to send to the collector.
     * @throws Exception Unable to serialize or send the beacons.
     */
    public void sendBatch(ArrayList<MPBeacon> beacons) throws Exception {
        // If we are not started, we'll not send anything here.
        if (!MPSession.sharedInstance().isStarted()) { return; }

        // Serialize all of the beacons to a binary byte stream
        Logger.dd(LOG_TAG+" Serializing "+beacons.size()+" record(s)...");
        // Serialization happens once, before any network attempt. A failure here throws to the
        // caller without a retry.
        byte[] payload = new MPBatch(beacons).serialize();
        Logger.dd(LOG_TAG+" Serialized "+beacons.size()+" record(s) to "+payload.length+" bytes");

        // Attempt to send to the Collector service through HTTP(S)
        URL beaconURL = MPConfig.sharedInstance().getBeaconURL();
        // A false result after all attempts is reported to the caller as an exception, and the beacons
        // are not sent again by this method.
        if (sendWithRetries(beaconURL, payload)) {
            Logger.dd(LOG_TAG+" Successfully sent "+beacons.size()+" record(s) to the server.");
        } else {
            throw new Exception("Unable to send "+beacons.size()+" record(s) to the server.");
        }
    }

    /**
     * Attempts to send data to the collector via an HTTP POST, and if it fails it will re-try the operation
     * according to the defined number of retries and the retry interval.
     *
     * @param url The destination URL of the mPulse Collector.
     * @param data A byte array with the data to send to the collector.
     * @return {@code True} if the data was successfully sent to the collector; otherwise {@code false} is returned
     * @throws Exception If an exception occurs during the operation.
     */
    private boolean sendWithRetries(URL url, byte[] data) throws Exception {
        // Attempt to send multiple times before exiting
        int attempt = 0;
        // The post-increment runs attempts 1 through 5. Sleeps happen only before attempts 2 to 5,
        // adding at most 4 seconds of waiting on top of up to 10 seconds connect and 10 seconds
        // read per attempt.
        while (attempt++ < MAX_RETRIES) {
            if (attempt > 1) {
                // An InterruptedException from this sleep is outside the try and leaves sendBatch.
                Thread.sleep(RETRY_INTERVAL);
            }

            // Make sure we aren't blocked by a network timeout
            HttpURLConnection urlConnection = null;
            try {
                Logger.dd(LOG_TAG + " Opening connection to Collector: '"+url.toString()+"'");
                urlConnection = (HttpURLConnection) url.openConnection();
                urlConnection.setConnectTimeout(HTTP_TIMEOUT);
                urlConnection.setReadTimeout(HTTP_TIMEOUT);
                urlConnection.setDoOutput(true);
                urlConnection.setDoInput(false);
                urlConnection.setUseCaches(false);

                // Set protocol specific properties on the URL connection
                urlConnection.setRequestMethod("POST");
                urlConnection.setRequestProperty("Content-Type", "application/x-octet-stream");
                // This header must match the body, which is gzip-compressed below.
                urlConnection.setRequestProperty("Content-Encoding", "gzip");
                urlConnection.setRequestProperty("x-akamai-log", "false"); // Disable mPulse logging for our data.

                // Connect to the remote end
                urlConnection.connect();

                // Open an output stream to the remote end and send the data (which has been gzip compressed)
                OutputStream requestStream = urlConnection.getOutputStream();

                // Compress the byte array before sending it to the collector
                ByteArrayOutputStream bos = new ByteArrayOutputStream();
                // The payload is compressed again on every attempt.
                GZIPOutputStream gzip = new GZIPOutputStream(bos);
                gzip.write(data);
                gzip.flush();
                // Closing finishes the gzip stream and writes its trailer. The bytes from
                // toByteArray are a complete gzip stream only after this call.
                gzip.close();
                bos.close();

                // Send data out
                requestStream.write(bos.toByteArray());
                requestStream.flush();
                requestStream.close();

                // At this point, we should have sent the data. Branch depending on the response code we received.
                int responseCode = urlConnection.getResponseCode();
                // Only 200 and 204 count as success. Any other status, including other 2xx codes,
                // goes on to the next attempt.
                if (responseCode == HttpURLConnection.HTTP_OK || responseCode == HttpURLConnection.HTTP_NO_CONTENT) {
                    return true;
                } else {
                    Logger.dd(LOG_TAG + " Unexpected status code " + responseCode + "; re-trying.");
                }
            } catch (IOException ex) {
                // Network failures and any other exception are logged, and the loop moves on to
                // the next attempt.
                Logger.dd(LOG_TAG + " HTTP request failed; re-trying.", ex);
            } catch (Exception ex) {
                Logger.dd(LOG_TAG + " An exception occurred sending a beacon.", ex);
            } finally {
                if (urlConnection != null) {
                    urlConnection.disconnect();
                }
            }
        }

        // Reached only after all MAX_RETRIES attempts have failed.
        return false;
    }
}
