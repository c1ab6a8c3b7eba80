// Stand-in for the monitoring agent (a Dynatrace-like OneAgent, R8 names), which no registry serves:
// only the members that App.onCreate calls. The agent holds no configuration here, so it never starts.
package rm;

/** Replay session callback; x.a registers it. */
public class c_2 {
    public final Holder x = new Holder();

    public c_2(String sessionId, d_2 tracker, ql.j_2.Controller controller) {
    }

    public static class Holder {
        public final Registry a = new Registry();
    }

    public static class Registry {
        public void n(c_2 callback) {
        }
    }
}
