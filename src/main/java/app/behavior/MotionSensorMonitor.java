package app.behavior;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.HandlerThread;
import android.os.SystemClock;

import java.util.Observable;

import logging.Log2;
import uk.co.welnevio.android.App;

public final class MotionSensorMonitor extends Observable
        implements SensorEventListener {

    public final SensorManager sensorManager;
    public long lastEmitTime = 0L;
    public final TrackerMarker config;
    public Sensor accelerometer;
    public Sensor gyroscope;
    public boolean accelRegistered = false;
    public boolean gyroRegistered = false;
    public boolean gyroReady = false;
    public boolean accelReady = false;
    public boolean accuracyLogged = false;

    public float accelX = -1f;
    public float accelY = -1f;
    public float accelZ = -1f;
    public float filteredX = -1f;
    public float filteredY = -1f;
    public float filteredZ = -1f;
    public float gyroX = -1f;
    public float gyroY = -1f;
    public float gyroZ = -1f;

    public static String initLabel = Decoder.decode("");
    public static String sensorLabel = Decoder.decode("");
    public static String statusLabel = Decoder.decode("");
    public HandlerThread handlerThread;

    public MotionSensorMonitor(App app, TrackerMarker config1) {
        this.config = config1;
        SensorManager manager = null;
        try {
            manager = (SensorManager) app.getSystemService(systemServiceName);
        } catch (Exception unexpected) {
            Log2.error(logTagSensor, logMessageError, unexpected);
            ErrorReporter.report(unexpected);
        }
        sensorManager = manager;
    }

    public static String errorLabel = Decoder.decode("");

    public float lastNanos = 0;
    public final float[] filterState = {0, 0, 0};
    public int sampleCount = 0;
    public boolean firstEvent = true;

    public static String logTag;
    public static String logTagSensor;
    public static String logMessageAccuracy;
    public static String systemServiceName;
    public static String logMessageError;

    // implements high-pass filter
    public final float[] highPass(float[] input) {
        long nanos = System.nanoTime();
        sampleCount++;
        float seconds = (nanos - lastNanos) / 1_000_000_000f;
        float freq = sampleCount / seconds;
        float dt = 1.0f / freq;
        float tau = 0.18f;
        float alpha = tau / (tau + (Float.isNaN(dt) || Float.isInfinite(dt) ? 0 : dt));
        filterState[0] = alpha * filterState[0] + (1 - alpha) * input[0];
        filterState[1] = alpha * filterState[1] + (1 - alpha) * input[1];
        filterState[2] = alpha * filterState[2] + (1 - alpha) * input[2];
        float[] output = {
                0,
                0,
                0
        };
        output[0] = input[0] - filterState[0];
        output[1] = input[1] - filterState[1];
        output[2] = input[2] - filterState[2];
        if (Float.isNaN(output[0]) || Float.isInfinite(output[0])) output[0] = 0.0f;
        if (Float.isNaN(output[1]) || Float.isInfinite(output[1])) output[1] = 0.0f;
        if (Float.isNaN(output[2]) || Float.isInfinite(output[2])) output[2] = 0.0f;
        return output;
    }

    public final void stopSensors() {
        if (gyroRegistered) {
            sensorManager.unregisterListener(this, gyroscope);
            gyroRegistered = false;
        }
        if (accelRegistered) {
            sensorManager.unregisterListener(this, accelerometer);
            accelRegistered = false;
        }
        accuracyLogged = false;

        Thread thread = handlerThread;
        if (thread != null && thread.isAlive()) {
            handlerThread.quitSafely();
        }
    }

    @Override
    public final void onSensorChanged(SensorEvent event) {
        try {
            long now = SystemClock.uptimeMillis();
            if (!accuracyLogged && event.accuracy == 0) {
                Log2.info(logTagSensor, logMessageAccuracy);
                accuracyLogged = true;
            }
            int sensorType = event.sensor.getType();
            if (sensorType == 4) { // GYROSCOPE
                if (gyroRegistered) {
                    gyroX = event.values[0];
                    gyroY = event.values[1];
                    gyroZ = event.values[2];
                    gyroReady = true;
                }

            } else if (sensorType == 1 && accelRegistered) { // ACCELEROMETER
                accelX = event.values[0];
                accelY = event.values[1];
                accelZ = event.values[2];
                float[] filtered = highPass(event.values);
                filteredX = filtered[0];
                filteredY = filtered[1];
                filteredZ = filtered[2];
                accelX *= -1.0f;
                accelY *= -1.0f;
                accelZ *= -1.0f;
                filteredX *= -1.0f;
                filteredY *= -1.0f;
                filteredZ *= -1.0f;
                accelReady = true;
            }
            if (gyroReady && accelReady) {
                long timeDelta = now - lastEmitTime;
                boolean shouldEmit = timeDelta >= 100 || TimingState.mode == 1;

                if (shouldEmit) {
                    lastEmitTime = now;
                    int previousMode = TimingState.mode;
                    TimingState.mode = 0;
                    setChanged();
                    notifyObservers(new SensorEventData(
                            accelX, accelY, accelZ,
                            filteredX, filteredY, filteredZ,
                            gyroX, gyroY, gyroZ,
                            lastEmitTime,
                            firstEvent,
                            timeDelta
                    ));
                    gyroReady = !gyroRegistered;
                    accelReady = !accelRegistered;
                    firstEvent = false;
                }
            }
        } catch (Exception e) {
            Log2.info(logTagSensor, errorLabel, e);
            ErrorReporter.report(e);
        }
    }

    @Override
    public final void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    static {
        Decoder.decode("");
        logTag = Decoder.decode("");
        logTagSensor = Decoder.decode("");
        logMessageAccuracy = Decoder.decode("");
        systemServiceName = Decoder.decode("");
        logMessageError = Decoder.decode("");
    }

}
