// Stand-in for the monitoring agent (a Dynatrace-like OneAgent, R8 names), which no registry serves:
// only the members that App.onCreate calls. The agent holds no configuration here, so it never starts.
package ql;

import android.app.Application;
import android.content.Context;

/** The agent core: c = session replay (no controller here), k = replay callbacks, r = pending task. */
public class j_2 {
    public static final Replay c = new Replay();
    public static final Callbacks k = new Callbacks();
    public static Task r;

    public static void j(Context context, ul.b_2 config, dm.b_2 replayConfig) {
    }

    public static void i(boolean changed, ul.h_2 privacy, long time) {
    }

    public static class Task {
        public void a() {
        }
    }

    public static class Replay {
        public Controller b;
    }

    public static class Controller {
        public Store b;
        public Object g;
        public Application f;
        public Application.ActivityLifecycleCallbacks e;
    }

    public static class Store {
        public Store a;

        public Object a(String sessionId) {
            return sessionId;
        }
    }

    public static class Callbacks {
        public void a(rm.c_2 callback) {
        }
    }
}
