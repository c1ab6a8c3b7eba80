package app.behavior;

import android.os.SystemClock;
import android.util.Pair;
import android.view.MotionEvent;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;
import java.util.Observable;
import java.util.Observer;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicBoolean;

import logging.Log2;

public final class TouchRecorder implements Observer {
    public static final Locale US_LOCALE = Locale.US;
    public int pointerSampleCount;
    public int otherSampleCount;

    public String buffer = "";
    public final AtomicBoolean running = new AtomicBoolean(false);
    public Future future;
    public long lastEventTime = 0;
    public long eventCount = 0;
    public long accumulatedSum;
    public final ArrayList samples = new ArrayList();
    public static int state = 1483;

    public final DecimalFormat numberFormat = (DecimalFormat) NumberFormat.getNumberInstance(US_LOCALE);

    public TouchRecorder() {
        numberFormat.applyPattern("");
    }

    public final Pair<String, Long> takeResult() {
        Pair result;

        synchronized (this) {
            if (this.future != null) {
                result = null;

                try {
                    result = (Pair) this.future.get();
                } catch (InterruptedException e) {
                    Log2.error(Strings.decode(""), Strings.decode("") + e.getMessage());
                } catch (ExecutionException e) {
                    Log2.error(Strings.decode(""), Strings.decode("") + e.getMessage());
                }
            } else {
                result = null;
            }

            if (result == null) {
                result = this.computeResult();
            }

            if (result == null && this.future != null) {
                result = null;

                try {
                    result = (Pair) this.future.get();
                } catch (InterruptedException e) {
                    Log2.error(Strings.decode(""), Strings.decode("") + e.getMessage());
                } catch (ExecutionException e) {
                    Log2.error(Strings.decode(""), Strings.decode("") + e.getMessage());
                }
            }
        }

        return result;
    }

    public final long getEventCount() {
        return this.eventCount;
    }

    public final Pair<String, Long> computeResult() {
        if (this.samples.isEmpty()) {
            return new Pair("", Long.valueOf(0L));
        } else if (!this.running.compareAndSet(false, true)) {
            return null;
        } else {
            try {
                long start = SystemClock.uptimeMillis();
                Iterator iterator = this.samples.iterator();

                while (iterator.hasNext()) {
                    WelviZa next = (WelviZa) iterator.next();

                    int action = next.action;
                    float x = next.x;
                    float y = next.y;
                    long timestamp = next.time;

                    String yStr = numberFormat.format((double) y);
                    String xStr = numberFormat.format((double) x);
                    String actionStr = String.valueOf(next.pointerCount);

                    String device = String.valueOf(next.toolType);

                    final String charSeq = action + "" + timestamp + "" + yStr
                            + "" + xStr + ""
                            + actionStr + Strings.decode("") + device + Strings.decode("");

                    this.buffer = this.buffer + charSeq;

                    long yLong = 0;
                    try {
                        yLong = Long.parseLong(yStr);
                    } catch (NumberFormatException ignored) {
                    }

                    long xLong = 0;
                    try {
                        xLong = Long.parseLong(xStr);
                    } catch (NumberFormatException ignored) {
                    }

                    this.accumulatedSum += (long) action + timestamp + yLong + xLong;
                }

                long time = SystemClock.uptimeMillis() - start;
                Log2.debug(Strings.decode(""), Strings.decode("") + this.samples.size() + Strings.decode("") + this.pointerSampleCount + Strings.decode("") + this.otherSampleCount + "");
                Log2.debug(Strings.decode(""), Strings.decode("") + time + Strings.decode(""));
                return new Pair(this.buffer, this.accumulatedSum);
            } catch (Exception e) {
                Log2.error(Strings.decode(""), Strings.decode(""), e);
                ErrorReporter.report(e);
            } finally {
                this.running.set(false);
            }

            // Opaque check: never true while state keeps its initial value.
            if ((TouchRecorder.state ^ 0x5cb) != 0) {
                while (true) {
                    int current = TouchRecorder.state;
                    int shifted = current + 65;
                    if (shifted != 26) {
                        if (shifted != 42) {
                            continue;
                        }
                        TouchRecorder.state = (current + current + current) * 116;
                    }
                    while (true) {
                        TouchRecorder.state = ((TouchRecorder.state >> 94) + current) % 32;
                    }
                }
            }
            return new Pair("", Long.valueOf(0L));
        }
    }

    public final void reset() {
        this.pointerSampleCount = 0;
        this.otherSampleCount = 0;
        this.eventCount = 0;
        this.buffer = "";
        this.accumulatedSum = 0;
        this.lastEventTime = SystemClock.uptimeMillis();
        this.samples.clear();
        if (this.future != null && !this.future.isCancelled() && !this.future.isDone()) {
            this.future.cancel(true);
        }

        this.future = null;
    }

    public final void update(Observable o, Object arg) {
        try {
            if (arg != null && !this.running.get()) {
                if (arg instanceof TouchEvent) {
                    this.eventCount++;
                    final TouchEvent event = (TouchEvent) arg;

                    int action = event.rawX;
                    MotionEvent motionEvent = event.event;

                    final int pointerCount = motionEvent.getPointerCount();
                    if (action != 1 || this.pointerSampleCount >= 50) {
                        if (action == 1 || this.otherSampleCount >= 50) {
                            return;
                        }
                    }

                    if (action == 1) {
                        for (int i = 0; i < pointerCount; ++i) {
                            if (this.pointerSampleCount < 50) {
                                samples.add(new WelviZa(event.rawY, motionEvent.getEventTime() - this.lastEventTime, pointerCount,
                                        motionEvent.getY(i), motionEvent.getX(i), motionEvent.getToolType(i)));
                                ++this.pointerSampleCount;
                            }
                        }
                    }

                    if (action != 1) {
                        samples.add(new WelviZa(event.rawY, motionEvent.getEventTime() - this.lastEventTime, pointerCount,
                                motionEvent.getY(), motionEvent.getX(), motionEvent.getToolType(motionEvent.getActionIndex())));
                        ++this.otherSampleCount;
                    }

                    if (this.pointerSampleCount >= 50 && this.otherSampleCount >= 50) {
                        try {
                            if (this.future == null || this.future.isCancelled() || this.future.isDone()) {
                                final ExecutorService executor = Executors.newFixedThreadPool(1);
                                this.future = executor.submit(new ResultCallable());
                                executor.shutdown();
                            }
                        } catch (Exception e) {
                            ErrorReporter.report(e);
                        }
                    }

                    this.lastEventTime = motionEvent.getEventTime();
                }
            }
        } catch (Exception e) {
            Log2.error(Strings.decode(""), Strings.decode(""), e);
            ErrorReporter.report(e);
        }
    }

    public final class ResultCallable implements Callable {
        public Pair call() {
            return TouchRecorder.this.computeResult();
        }
    }
}
