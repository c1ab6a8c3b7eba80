/*
 * Collects motion and magnetic sensor readings and publishes them to Observers as SensorSnapshot
 * objects. A snapshot is sent only after both a motion reading (gravity or accelerometer) and a
 * magnetic reading have arrived since the last one. It is also held back until at least 100 ms
 * have passed, unless SensorSettings.forceUpdate is 1. stopSensors unregisters only the sensors
 * whose registered flag is true, resets the once-per-session accuracy warning and quits the
 * handler thread.
 */
package app.behavior;

import logging.Log2;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.HandlerThread;
import android.os.SystemClock;

import java.util.Observable;

import uk.co.welnevio.android.App;

public final class SensorMonitor extends Observable implements SensorEventListener {
    static {
        Strings.decode("");
    }

    public static String sensorTag               = Strings.decode("");
    public static String logTag                  = Strings.decode("");
    public static String sensorErrorLabel        = Strings.decode("");
    public static String sensorLabelT            = Strings.decode("");
    public static String sensorWarningLabel      = Strings.decode("");
    public static String systemServiceName       = Strings.decode("");
    public static String accuracyLabel           = Strings.decode("");
    public static String lookupKeyX              = Strings.decode("");
    public static String lookupKeyY              = Strings.decode("");
    public static String lookupKeyZ              = Strings.decode("");

    public final TrackerMarker configuration;
    public final SensorManager sensorManager;

    public boolean gravityRegistered       = false;
    public boolean accelerometerRegistered = false;
    public boolean magneticRegistered      = false;
    public Sensor  gravitySensor;
    public Sensor  accelerometer;
    public Sensor  magneticSensor;
    public boolean accelerometerReady = false;
    public boolean magneticReady      = false;
    public boolean accuracyReported   = false;
    public HandlerThread sensorThread;
    public long    lastEventTime      = 0;
    public float[] accelerometerValues = new float[3];
    public float[] magneticValues      = new float[3];
    public boolean firstBatch          = true;

    public SensorMonitor(App app, TrackerMarker cfg) {
        this.configuration = cfg;
        SensorManager manager = null;
        try {
            // If this lookup throws NullPointerException, the error is logged and reported, and
            // sensorManager stays null.
            manager = (SensorManager) app.getSystemService(systemServiceName);
        } catch (NullPointerException e) {
            Log2.error(logTag, sensorWarningLabel, e);
            ErrorReporter.report(e);
        }
        this.sensorManager = manager;
    }

    /**
     * Each flag is cleared after unregistering, so a second call does nothing for that sensor.
     */
    public final void stopSensors() {
        if (accelerometerRegistered) { sensorManager.unregisterListener(this, accelerometer); accelerometerRegistered = false; }
        if (magneticRegistered)      { sensorManager.unregisterListener(this, magneticSensor); magneticRegistered = false; }
        if (gravityRegistered)       { sensorManager.unregisterListener(this, gravitySensor);  gravityRegistered = false; }
        accuracyReported = false;
        // quitSafely lets messages that are already due finish before the thread's looper stops.
        if (sensorThread != null && sensorThread.isAlive()) sensorThread.quitSafely();
    }

    @Override
    public final void onSensorChanged(SensorEvent event) {
        try {
            long now = SystemClock.uptimeMillis();
            // The unreliable-accuracy warning is logged at most once until stopSensors clears
            // accuracyReported.
            if (!accuracyReported && event.accuracy == SensorManager.SENSOR_STATUS_UNRELIABLE)
                { Log2.warn(logTag, accuracyLabel); accuracyReported = true; }

            switch (event.sensor.getType()) {
                // Gravity and accelerometer share one buffer and ready flag, so a snapshot holds
                // whichever of the two arrived last. clone gives the stored values their own
                // array.
                case Sensor.TYPE_GRAVITY:             accelerometerValues = event.values.clone(); accelerometerReady = true; break;
                case Sensor.TYPE_MAGNETIC_FIELD:      magneticValues      = event.values.clone(); magneticReady = true; break;
                case Sensor.TYPE_ACCELEROMETER:       accelerometerValues = event.values.clone(); accelerometerReady = true; break;
            }

            if (accelerometerReady && magneticReady) {
                // lastEventTime starts at 0, so the first delta is the full uptime. After a
                // publish at 1000 ms, an event at 1060 ms gives a delta of 60 and is held back.
                // One at 1120 ms gives 120 and is published. Held-back readings keep both ready
                // flags set.
                long delta = now - lastEventTime;
                // Publish at most every 100 ms unless an immediate update was requested
                if (delta >= 100L || SensorSettings.forceUpdate == 1) {
                    lastEventTime = now;

                    int mode = SensorSettings.mode;
                    // The force flag is cleared on use, so one request produces one immediate
                    // snapshot.
                    SensorSettings.forceUpdate = 0;

                    setChanged();
                    notifyObservers(new SensorSnapshot(accelerometerValues, magneticValues, lastEventTime, firstBatch, delta));

                    // Clearing both flags makes the next snapshot wait for fresh readings of both
                    // kinds.
                    accelerometerReady = magneticReady = false;
                    // Only the first snapshot since construction is marked first; stopSensors does
                    // not reset this.
                    firstBatch = false;
                }
            }
        } catch (Exception e) {
            Log2.warn(logTag, sensorErrorLabel, e);
            ErrorReporter.report(e);
        }
    }

    @Override
    public final void onAccuracyChanged(Sensor sensor, int accuracy) {}
}
