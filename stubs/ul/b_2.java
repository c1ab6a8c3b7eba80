// Stand-in for the monitoring agent (a Dynatrace-like OneAgent, R8 names), which no registry serves:
// only the members that App.onCreate calls. The agent holds no configuration here, so it never starts.
package ul;

/** The agent configuration built from an environment. */
public class b_2 {
    public final Object[] values;
    public boolean r, i, s;

    public b_2(Object... values) {
        this.values = values;
    }

    public Object a() {
        return this;
    }
}
