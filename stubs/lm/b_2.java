// Stand-in for the monitoring agent (a Dynatrace-like OneAgent, R8 names), which no registry serves:
// only the members that App.onCreate calls. The agent holds no configuration here, so it never starts.
package lm;

public class b_2 {
    /** Replay state of a session. */
    public static class a_2 {
        public String a;
        public bm.a_2 b;
        public rm.d_2 d;
        public rm.c_2 e;
    }
}
