// Stand-in for the bot-manager SDK's monitor (com.cyberfend.cyfsecurity; its core is not in the
// tree and no registry serves it): it knows which windows carry the touch wrapper. Text fields and
// background flushes are not watched here.
package com.cyberfend.cyfsecurity;

import android.app.Activity;
import android.view.Window;
import android.widget.EditText;
import app.behavior.TouchCallback;
import app.behavior.TrackerMarker;
import java.util.ArrayList;
import java.util.List;

public final class a_2 implements TrackerMarker {
    /** Hash codes of the windows that carry the touch wrapper. */
    public static final List<Integer> r = new ArrayList<>();

    /** The wrapper on the current window, null when none. */
    public TouchCallback e;

    public final TextFields a_6 = new TextFields();

    public static boolean h(Window window) {
        return window != null && r.contains(window.hashCode());
    }

    /** The activity is gone: its wrapper no longer counts. */
    public void i(Activity activity) {
        if (e != null && activity.getWindow().getCallback() == e) e = null;
    }

    /** Pause: nothing is buffered for sending here. */
    public void u() {}

    /** Pause: no sensor listeners to stop here. */
    public void v() {}

    /** Collection is on whenever the SDK is initialised. */
    public boolean g() {
        return c_2.tracker != null;
    }

    public static final class TextFields {
        /** Text fields are not watched here, so there is nothing to detach. */
        public void a(EditText field) {}
    }
}
