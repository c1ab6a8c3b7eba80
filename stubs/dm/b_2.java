// Stand-in for the monitoring agent (a Dynatrace-like OneAgent, R8 names), which no registry serves:
// only the members that App.onCreate calls. The agent holds no configuration here, so it never starts.
package dm;

import android.content.Context;

/** Session replay configuration. */
public class b_2 {
    public b_2(Object agentConfig, i_2 clock, Context context, f_2 contextHolder) {
    }
}
