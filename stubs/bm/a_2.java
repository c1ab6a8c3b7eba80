// Stand-in for the monitoring agent (a Dynatrace-like OneAgent, R8 names), which no registry serves:
// only the members that App.onCreate calls. The agent holds no configuration here, so it never starts.
package bm;

/** A replay event: counter value and time. */
public class a_2 {
    public final int id;
    public final long time;

    public a_2(int id, long time) {
        this.id = id;
        this.time = time;
    }
}
