// Stand-in for the monitoring agent (a Dynatrace-like OneAgent, R8 names), which no registry serves:
// only the members that App.onCreate calls. The agent holds no configuration here, so it never starts.
package ul;

/** Environment settings: a = server id, b = application id, c = beacon URL; the rest are options. */
public class c_2 {
    public String a, b, c;
    public Object d, e, f, g, h, i, j, k, l, m, n, o, p, q, r, s, t, u, v;
}
