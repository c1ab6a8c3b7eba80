// Stand-in for the monitoring agent (a Dynatrace-like OneAgent, R8 names), which no registry serves:
// only the members that App.onCreate calls. The agent holds no configuration here, so it never starts.
package ql;

import java.util.concurrent.atomic.AtomicBoolean;

/** a = debug logging on, b = agent started. */
public class w_2 {
    public static boolean a;
    public static final AtomicBoolean b = new AtomicBoolean();
}
