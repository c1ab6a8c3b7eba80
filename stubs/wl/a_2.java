// Stand-in for the monitoring agent (a Dynatrace-like OneAgent, R8 names), which no registry serves:
// only the members that App.onCreate calls. The agent holds no configuration here, so it never starts.
package wl;

/** The running agent state; j holds its privacy options. */
public class a_2 {
    private static final a_2 INSTANCE = new a_2();
    public ul.h_2 j = ul.h_2.b;

    public static a_2 a() {
        return INSTANCE;
    }
}
