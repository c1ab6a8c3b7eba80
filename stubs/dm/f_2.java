// Stand-in for the monitoring agent (a Dynatrace-like OneAgent, R8 names), which no registry serves:
// only the members that App.onCreate calls. The agent holds no configuration here, so it never starts.
package dm;

import android.content.Context;

public class f_2 {
    public final Context context;

    public f_2(Context context) {
        this.context = context;
    }
}
