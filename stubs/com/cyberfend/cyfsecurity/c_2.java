// Stand-in for the bot-manager SDK's core (com.cyberfend.cyfsecurity; not in the tree, no registry
// serves it). initialize registers the tree's ActivityTracker; the first resumed activity gets the
// touch wrapper, whose touches the tree's TouchRecorder collects, and the tree's FocusObserver on
// its view tree, whose text-field records the tree's EventStore keeps; sensorData hands on both
// (the SDK's separators are hidden in the tree, so the parts are joined as they are). No motion
// sensors are read and nothing is sent.
package com.cyberfend.cyfsecurity;

import android.app.Activity;
import android.app.Application;
import android.util.Pair;
import android.view.ViewTreeObserver;
import android.view.Window;
import app.behavior.ActivityTracker;
import app.behavior.EventStore;
import app.behavior.FocusObserver;
import app.behavior.TouchCallback;
import app.behavior.TouchRecorder;

public final class c_2 {
    public static final a_2 a_6 = new a_2();
    public static final TouchRecorder touches = new TouchRecorder();
    public static final EventStore fields = new EventStore();
    static {
        fields.entries = new java.util.HashMap();
        fields.sink = new FocusObserver();
        fields.sink.addObserver(fields.new EventObserver());
    }
    /** True while an activity is in the foreground. */
    public static boolean c;
    /** True once a session has started. */
    public static boolean e;
    static ActivityTracker tracker;

    private c_2() {}

    static Application application;

    /** Registers the activity tracker once per application. */
    public static synchronized void initialize(Application app) {
        if (application == app) return;
        application = app;
        tracker = new ActivityTracker();
        app.registerActivityLifecycleCallbacks(tracker);
    }

    /** Puts the touch wrapper on the activity's window once. */
    public static void c(Activity activity) {
        Window window = activity.getWindow();
        Window.Callback callback = window.getCallback();
        TouchCallback wrapper;
        if (callback instanceof TouchCallback) {
            wrapper = (TouchCallback) callback;
        } else {
            wrapper = new TouchCallback(callback);
            window.setCallback(wrapper);
            a_2.r.add(window.hashCode());
            ViewTreeObserver viewTree = window.getDecorView().getViewTreeObserver();
            viewTree.removeOnGlobalFocusChangeListener(fields.sink);
            viewTree.addOnGlobalFocusChangeListener(fields.sink);
        }
        wrapper.deleteObserver(touches);
        wrapper.addObserver(touches);
        a_6.e = wrapper;
    }

    /** A session starts: the touch and field data start afresh. */
    public static void a(boolean restart, Application application) {
        touches.reset();
        fields.entries.clear();
        e = true;
    }

    /** The touch and field data collected so far, empty before any. */
    public static String sensorData() {
        Pair<String, Long> result = touches.takeResult();
        return (result == null ? "" : result.first) + fields.buildSummary();
    }
}
