// Stand-in for the monitoring agent (a Dynatrace-like OneAgent, R8 names), which no registry serves:
// only the members that App.onCreate calls. The agent holds no configuration here, so it never starts.
package ul;

/** Holds the privacy options in force; b holds the defaults. */
public class h_2 {
    public static final h_2 b = new h_2(new n_2(new n_2.a_2()));
    public final n_2 a;

    public h_2(n_2 options) {
        a = options;
    }
}
