/*
 * Tracks activity lifecycle events to drive process-wide start, resume and pause work and
 * per-window cleanup. resumedCount and startedCount count activities, so work in c_2 runs only
 * when a count leaves or returns to zero. When an activity is destroyed and a_2.h accepts its
 * window, its TouchCallback observers are dropped, its EditText fields are passed to the monitor,
 * and its window hash is removed from a_2.r. Most failures are caught and either ignored or sent
 * to ErrorReporter.
 */
package app.behavior;

import logging.Log2;
import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;

import com.cyberfend.cyfsecurity.a_2;
import com.cyberfend.cyfsecurity.c_2;

import java.util.ArrayList;

public final class ActivityTracker implements Application.ActivityLifecycleCallbacks {
    public static String createdLabel   = Strings.decode("");
    public static String logTag         = Strings.decode("");
    public static String destroyedLabel = Strings.decode("");
    public static String pausedLabel    = Strings.decode("");
    public static String resumedLabel   = Strings.decode("");

    public int resumedCount = 0;
    public int startedCount = 0;

    @Override
    public void onActivityCreated(Activity act, Bundle bundle) {
        // Null activities are only skipped here, not logged.
        if (act != null) Log2.debug(logTag, createdLabel + act.getLocalClassName());
    }

    @Override
    public void onActivityDestroyed(Activity act) {
        if (act == null) return;
        Log2.debug(logTag, destroyedLabel + act.getLocalClassName());
        // The monitor comes from a static field, so every activity shares one instance.
        a_2 monitor = c_2.a_6;
        try {
            // All cleanup below runs only when a_2.h accepts this window. An exception anywhere in
            // the block is swallowed without being reported.
            if (a_2.h(act.getWindow())) {
                Window window = act.getWindow();
                try {
                    if (monitor.e != null) {
                        Window.Callback cb = window.getCallback();
                        // Observers are removed only when the window callback is a TouchCallback;
                        // any other callback is left alone.
                        if (cb instanceof TouchCallback)
                            ((TouchCallback) cb).deleteObservers();
                    }
                } catch (Exception e) { ErrorReporter.report(e); }

                ViewGroup container = act.findViewById(android.R.id.content);
                try {
                    ArrayList views = ViewTreeCollector.collectViews(container);
                    for (int i = 0; i < views.size(); i++) {
                        View v = (View) views.get(i);
                        // Only EditText views from the content tree reach the monitor; other views
                        // are ignored.
                        if (v instanceof EditText) monitor.a_6.a((EditText) v);
                    }
                } catch (Exception e) {
                    Log2.error(Strings.decode(""), e.getMessage());
                    ErrorReporter.report(e);
                }

                monitor.i(act);
                // Drop the destroyed window from the tracked window hashes
                int key = act.getWindow().hashCode();
                for (int idx = 0; idx < a_2.r.size(); idx++) {
                    int stored = ((Integer) a_2.r.get(idx)).intValue();
                    // Integer.valueOf makes this List.remove(Object), which removes the matching
                    // value rather than the element at index key.
                    if (key == stored) a_2.r.remove(Integer.valueOf(key));
                }
                return;
            }
        } catch (Exception ignored) {}
    }

    @Override
    public void onActivityPaused(Activity act) {
        Log2.debug(logTag, pausedLabel + act.getLocalClassName());
        try {
            // Clamping keeps an unmatched pause from going below zero; at 0 it stays 0, and the
            // block below runs again.
            resumedCount = Math.max(0, resumedCount - 1);
            if (resumedCount == 0) {
                try {
                    Log2.debug(Strings.decode(""), Strings.decode(""));
                    a_2 monitor = c_2.a_6;
                    monitor.u();
                    monitor.v();
                } catch (Exception ignored) {}
                // This is outside the inner try, so the flag is cleared even if u or v throws.
                c_2.c = false;
            }
        } catch (Exception e) { ErrorReporter.report(e); }
    }

    @Override
    public void onActivityResumed(Activity act) {
        try {
            Log2.debug(logTag, resumedLabel + act.getLocalClassName());
            // Pairs with the pause branch. When activity A opens B, A's pause drops the count 1 to
            // 0 and clears the flag, then B's resume raises it 0 to 1, calls c_2.c(act) and sets
            // the flag again.
            if (resumedCount == 0) { c_2.c(act); c_2.c = true; }
            ++resumedCount;
        } catch (Exception e) { ErrorReporter.report(e); }
    }

    @Override
    public void onActivitySaveInstanceState(Activity act, Bundle bundle) {}

    @Override
    public void onActivityStarted(Activity act) {
        try {
            // Only the first start from zero may call c_2.a, and only when c_2.a_6.g() is true and
            // c_2.e is false.
            if (startedCount == 0) {
                Application app = act.getApplication();
                try {
                    if (c_2.a_6.g() && !c_2.e)
                        c_2.a(false, app);
                } catch (Exception ignored) {}
            }
            ++startedCount;
        } catch (Exception e) { ErrorReporter.report(e); }
    }

    @Override
    public void onActivityStopped(Activity act) {
        try {
            // Unlike resumedCount, this is not clamped, so the zero test in onActivityStarted
            // depends on starts and stops pairing up.
            --startedCount;
        } catch (Exception e) { ErrorReporter.report(e); }
    }
}
