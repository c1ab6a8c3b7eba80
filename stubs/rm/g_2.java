// Stand-in for the monitoring agent (a Dynatrace-like OneAgent, R8 names), which no registry serves:
// only the members that App.onCreate calls. The agent holds no configuration here, so it never starts.
package rm;

/** A replay upload request. */
public class g_2 {
    public int timeout;

    public static g_2 a(bm.a_2 event, Object target) {
        return new g_2();
    }

    public void F(int timeoutMillis) {
        timeout = timeoutMillis;
    }
}
