package app.behavior;

import android.hardware.SensorManager;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.SystemClock;
import android.util.Pair;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Observable;
import java.util.Observer;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicBoolean;

import bridge.BridgeConfig;
import common.Log2;
import common.Triple;
import mathutil.ArrayMath;
import mathutil.SmoothingMath;
import uk.co.welnevio.android.App;

public final class TouchCollector implements Observer {
    public static int guard = 8495;
    public static String sampleCountMessage = Strings.decode("");
    public static String tag = Strings.decode("");
    public static String updateErrorMessage = Strings.decode("");
    public static String computeErrorMessage = Strings.decode("");
    public static String resultErrorMessage = Strings.decode("");
    public static String formatErrorMessage = Strings.decode("");
    public static String initMessage = Strings.decode("");
    public static String durationPrefix = Strings.decode("");
    public static String startFailedMessage = Strings.decode("");
    public static String futureErrorPrefix = Strings.decode("");
    public static String durationSuffix = Strings.decode("");

    public boolean started;

    public Future pendingResult;

    public boolean thresholdReached;

    public final ArrayList samples;

    public final AtomicBoolean computing;

    public final ArrayList gaps;

    public long startTime;

    public final MotionSensorMonitor sensorMonitor;

    public final MonitorCallback callback;

    public final class ComputeTask implements Callable {
        @Override
        public final Object call() {
            return TouchCollector.this.compute();
        }
    }

    public TouchCollector(App app, com.cyberfend.cyfsecurity.a_2 monitorCallback) {
        this.samples = new ArrayList();
        this.computing = new AtomicBoolean(false);
        this.gaps = new ArrayList();
        Log2.debug(tag, initMessage);
        this.startTime = SystemClock.uptimeMillis();
        this.sensorMonitor = new MotionSensorMonitor(app, monitorCallback);
        this.callback = monitorCallback;
    }

    public final String formatGaps() {
        try {
            StringBuilder sb = new StringBuilder();
            Iterator it = this.gaps.iterator();
            while (it.hasNext()) {
                Pair pair = (Pair) it.next();
                sb.append(pair.first).append("").append(pair.second).append("");
            }
            if (sb.length() > 0) {
                sb.deleteCharAt(sb.length() - 1);
            }
            return sb.toString();
        } catch (Exception e) {
            Log2.error(tag, formatErrorMessage, e);
            ErrorReporter.report(e);
            return "";
        }
    }

    public final Triple<Pair<String, String>, Long, Long> getResult() {
        Triple triple = null;
        try {
            Future future = this.pendingResult;
            if (future != null) {
                try {
                    triple = (Triple) future.get();
                } catch (InterruptedException e) {
                    Log2.warn(tag, futureErrorPrefix + e.getMessage());
                } catch (ExecutionException e) {
                    Log2.warn(tag, futureErrorPrefix + e.getMessage());
                }
            }
            if (triple == null) {
                triple = compute();
                if (triple == null) {
                    Future retryFuture = this.pendingResult;
                    if (retryFuture != null) {
                        try {
                            triple = (Triple) retryFuture.get();
                        } catch (InterruptedException e) {
                            Log2.warn(tag, futureErrorPrefix + e.getMessage());
                        } catch (ExecutionException e) {
                            Log2.warn(tag, futureErrorPrefix + e.getMessage());
                        }
                    }
                }
            }
        } catch (Exception e) {
            Log2.error(tag, resultErrorMessage, e);
            ErrorReporter.report(e);
        }
        return triple;
    }

    public final Triple<Pair<String, String>, Long, Long> compute() {
        Long zero = 0L;
        ArrayList gapList = this.gaps;
        gapList.clear();
        ArrayList sampleList = this.samples;
        if (sampleList != null && sampleList.size() > 1) {
            ArrayList snapshot = new ArrayList();
            snapshot.addAll(sampleList);
            AtomicBoolean computingFlag = this.computing;
            if (!computingFlag.compareAndSet(false, true)) {
                return null;
            }
            try {
                long uptimeMillis = SystemClock.uptimeMillis();
                int count = (int) ArrayMath.sizeFor(snapshot.size());
                float[] x2Values = new float[count];
                float[] y2Values = new float[count];
                float[] z2Values = new float[count];
                float[] x1Values = new float[count];
                float[] y1Values = new float[count];
                float[] z1Values = new float[count];
                float[] x3Values = new float[count];
                float[] y3Values = new float[count];
                float[] z3Values = new float[count];
                float[] intervals = new float[count];
                long previousTime = this.startTime;
                Iterator it = snapshot.iterator();
                int index = 0;
                while (it.hasNext()) {
                    SensorEventData sensorEventData = (SensorEventData) it.next();
                    float x2 = sensorEventData.x2;
                    long timestamp = sensorEventData.timestamp;
                    x2Values[index] = x2;
                    y2Values[index] = sensorEventData.y2;
                    z2Values[index] = sensorEventData.z2;
                    x1Values[index] = sensorEventData.x1;
                    y1Values[index] = sensorEventData.y1;
                    z1Values[index] = sensorEventData.z1;
                    x3Values[index] = sensorEventData.x3;
                    y3Values[index] = sensorEventData.y3;
                    z3Values[index] = sensorEventData.z3;
                    long elapsed = timestamp - previousTime;
                    long interval = Math.max(0L, elapsed);
                    if (sensorEventData.afterGap && index != 0) {
                        interval = Math.max(0L, sensorEventData.intervalAfterGap);
                        gapList.add(new Pair(Integer.valueOf(index), Long.valueOf(elapsed)));
                    }
                    intervals[index] = interval;
                    SystemClock.uptimeMillis();
                    index++;
                    if (index >= count) {
                        break;
                    }
                    previousTime = timestamp;
                }
                Pair x2Encoded = SmoothingMath.encode(x2Values, 0.6f);
                Pair y2Encoded = SmoothingMath.encode(y2Values, 0.6f);
                Pair z2Encoded = SmoothingMath.encode(z2Values, 0.6f);
                Pair x1Encoded = SmoothingMath.encode(x1Values, 0.6f);
                Pair y1Encoded = SmoothingMath.encode(y1Values, 0.6f);
                Pair z1Encoded = SmoothingMath.encode(z1Values, 0.6f);
                Pair x3Encoded = SmoothingMath.encode(x3Values, 0.6f);
                Pair y3Encoded = SmoothingMath.encode(y3Values, 0.6f);
                Pair z3Encoded = SmoothingMath.encode(z3Values, 0.6f);
                Pair intervalsEncoded = SmoothingMath.encode(intervals, 0.0f);
                String joined = (String) x2Encoded.first + "" + (String) y2Encoded.first + "" + (String) z2Encoded.first
                        + "" + (String) x1Encoded.first + "" + (String) y1Encoded.first + ""
                        + (String) z1Encoded.first + "" + (String) x3Encoded.first + "" + (String) y3Encoded.first
                        + "" + (String) z3Encoded.first;
                Pair<String, String> summary = new Pair<>(joined, (String) intervalsEncoded.first);
                long cost = (Long) x2Encoded.second + (Long) y2Encoded.second + (Long) z2Encoded.second
                        + (Long) x1Encoded.second + (Long) y1Encoded.second + (Long) z1Encoded.second
                        + (Long) x3Encoded.second + (Long) y3Encoded.second + (Long) z3Encoded.second;
                long duration = SystemClock.uptimeMillis() - uptimeMillis;
                Log2.debug(tag, sampleCountMessage + count + "" + snapshot.size());
                Log2.debug(tag, durationPrefix + duration + durationSuffix);
                return new Triple<>(summary, cost, (long) count);
            } catch (Exception e) {
                Log2.warn(tag, computeErrorMessage, e);
                ErrorReporter.report(e);
            } finally {
                computingFlag.set(false);
            }
            // Only entered once guard has dropped below its initial value.
            if (guard <= 8494) {
                while (true) {
                    int current = guard;
                    int shifted = current + 104;
                    int next = 0;
                    int phase;
                    if (shifted != 25) {
                        if (shifted == 168) {
                            while (true) {
                                guard >>= 9;
                            }
                        }
                        if (shifted == 239) {
                            while (true) {
                                guard = guard * 86 % 66 >> 70;
                            }
                        }
                        if (shifted != 288) {
                            continue;
                        }
                        next = current + current;
                        phase = 0;
                    } else {
                        phase = 1;
                    }
                    while (true) {
                        if (phase != 0) {
                            next = guard * 83 % 113;
                            phase = 0;
                            continue;
                        }
                        guard = next + current;
                        phase = 1;
                    }
                }
            }
            return new Triple<>(new Pair<>("", ""), zero, zero);
        }
        return new Triple<>(new Pair<>("", ""), zero, zero);
    }

    public final boolean isStarted() {
        return this.started;
    }

    public final boolean isCollecting() {
        return this.sensorMonitor.collecting;
    }

    public final void start() {
        if (this.samples.size() >= 128 || this.computing.get()) {
            return;
        }
        MotionSensorMonitor motionSensorMonitor = this.sensorMonitor;
        SensorManager sensorManager = motionSensorMonitor.sensorManager;
        motionSensorMonitor.accelerometer = sensorManager.getDefaultSensor(1);
        motionSensorMonitor.gyroscope = sensorManager.getDefaultSensor(4);
        motionSensorMonitor.handlerThread = new HandlerThread(MotionSensorMonitor.sensorLabel);
        motionSensorMonitor.handlerThread.start();
        Handler handler = new Handler(motionSensorMonitor.handlerThread.getLooper());
        motionSensorMonitor.accelerometerRegistered = sensorManager.registerListener(motionSensorMonitor, motionSensorMonitor.accelerometer, 1, handler);
        motionSensorMonitor.gyroscopeRegistered = sensorManager.registerListener(motionSensorMonitor, motionSensorMonitor.gyroscope, 1, handler);
        Log2.debug(MotionSensorMonitor.logTagSensor, MotionSensorMonitor.initLabel + motionSensorMonitor.gyroscopeRegistered + MotionSensorMonitor.statusLabel + motionSensorMonitor.accelerometerRegistered);
        boolean accelerometerRegistered = motionSensorMonitor.accelerometerRegistered;
        if (!accelerometerRegistered && !motionSensorMonitor.gyroscopeRegistered) {
            Log2.error(MotionSensorMonitor.logTagSensor, MotionSensorMonitor.logTag);
            if (motionSensorMonitor.config != null) {
                int fpg = BridgeConfig.fpg;
                com.cyberfend.cyfsecurity.a_2 current = com.cyberfend.cyfsecurity.c_2.a_6;
            }
            motionSensorMonitor.stop();
            Log2.error(tag, startFailedMessage);
            return;
        }
        motionSensorMonitor.pending = !accelerometerRegistered;
        motionSensorMonitor.gyroscopePending = !motionSensorMonitor.gyroscopeRegistered;
        motionSensorMonitor.sampleCount = SystemClock.uptimeMillis();
        motionSensorMonitor.gyroSample = System.nanoTime();
        motionSensorMonitor.rotationVector = 0;
        motionSensorMonitor.running = true;
        this.started = true;
        motionSensorMonitor.addObserver(this);
    }

    @Override
    public final void update(Observable observable, Object obj) {
        ArrayList sampleList = this.samples;
        if (obj != null) {
            try {
                if (sampleList.size() < 128) {
                    if (sampleList.size() >= 16 && !this.thresholdReached) {
                        this.thresholdReached = true;
                        com.cyberfend.cyfsecurity.a_2 current = com.cyberfend.cyfsecurity.c_2.a_6;
                    }
                    sampleList.add((SensorEventData) obj);
                    return;
                }
                com.cyberfend.cyfsecurity.c_2.a_6.w();
                MotionSensorMonitor motionSensorMonitor = this.sensorMonitor;
                motionSensorMonitor.stop();
                motionSensorMonitor.deleteObservers();
            } catch (Exception e) {
                Log2.warn(tag, updateErrorMessage, e);
                ErrorReporter.report(e);
                return;
            }
            try {
                Future future = this.pendingResult;
                if (future == null || future.isCancelled() || this.pendingResult.isDone()) {
                    ExecutorService newFixedThreadPool = Executors.newFixedThreadPool(1);
                    this.pendingResult = newFixedThreadPool.submit(new ComputeTask());
                    newFixedThreadPool.shutdown();
                }
            } catch (Exception ignored) {
            }
        }
    }
}
