// Stand-in for the monitoring agent (a Dynatrace-like OneAgent, R8 names), which no registry serves:
// only the members that App.onCreate calls. The agent holds no configuration here, so it never starts.
package ul;

import java.util.Objects;

/** Privacy options: a = data collection level, b = crash reporting, c = crash replay, d = screen record. */
public class n_2 {
    public final e_2 a;
    public final boolean b, c;
    public final Boolean d;

    public n_2(a_2 builder) {
        a = builder.a;
        b = builder.b;
        c = builder.c;
        d = builder.d;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof n_2)) return false;
        n_2 o = (n_2) other;
        return a == o.a && b == o.b && c == o.c && Objects.equals(d, o.d);
    }

    @Override
    public int hashCode() {
        return Objects.hash(a, b, c, d);
    }

    public static class a_2 {
        public e_2 a = e_2.OFF;
        public boolean b, c;
        public Boolean d;

        public a_2() {
        }

        public a_2(int unused) {
        }

        public a_2 a(e_2 level) {
            a = level;
            return this;
        }
    }
}
