// Stand-in for the monitoring agent (a Dynatrace-like OneAgent, R8 names), which no registry serves:
// only the members that App.onCreate calls. The agent holds no configuration here, so it never starts.
package fm;

import java.util.concurrent.atomic.AtomicBoolean;

/** Agent start-up: a = log tag, b = started once, c = runtime configuration. */
public class b_2 {
    public static final String a = "dtxAgent";
    public static final AtomicBoolean b = new AtomicBoolean();
    public static ul.b_2 c;
}
