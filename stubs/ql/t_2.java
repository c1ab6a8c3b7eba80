// Stand-in for the monitoring agent (a Dynatrace-like OneAgent, R8 names), which no registry serves:
// only the members that App.onCreate calls. The agent holds no configuration here, so it never starts.
package ql;

import java.util.concurrent.atomic.AtomicBoolean;

/** Session replay start-up: a = log tag, b = lock, c = replay started. */
public class t_2 {
    public static final String a = "dtxReplay";
    public static final Object b = new Object();
    public static final AtomicBoolean c = new AtomicBoolean();
}
