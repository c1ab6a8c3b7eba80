// Stand-in for the monitoring agent (a Dynatrace-like OneAgent, R8 names), which no registry serves:
// only the members that App.onCreate calls. The agent holds no configuration here, so it never starts.
package dm;

public class i_2 {
    public final Object clock;

    public i_2(Object clock) {
        this.clock = clock;
    }
}
