// Stand-in for the monitoring agent (a Dynatrace-like OneAgent, R8 names), which no registry serves:
// only the members that App.onCreate calls. The agent holds no configuration here, so it never starts.
package rm;

public class d_2 {
    public final g_2 request;

    public d_2(g_2 request) {
        this.request = request;
    }
}
