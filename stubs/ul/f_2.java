// Stand-in for the monitoring agent (a Dynatrace-like OneAgent, R8 names), which no registry serves:
// only the members that App.onCreate calls. The agent holds no configuration here, so it never starts.
package ul;

/** The environment of a given kind; this build carries no application id or beacon URL. */
public class f_2 extends c_2 {
    public final a_2 kind;

    public f_2(a_2 kind) {
        this.kind = kind;
    }
}
