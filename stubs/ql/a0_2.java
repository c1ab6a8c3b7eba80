// Stand-in for the monitoring agent (a Dynatrace-like OneAgent, R8 names), which no registry serves:
// only the members that App.onCreate calls. The agent holds no configuration here, so it never starts.
package ql;

/** Clocks: b and c read the system time. */
public class a0_2 {
    public static final a0_2 b = new a0_2();
    public static final a0_2 c = new a0_2();

    public long a() {
        return System.currentTimeMillis();
    }
}
