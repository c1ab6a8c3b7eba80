// Stand-in for the monitoring agent (a Dynatrace-like OneAgent, R8 names), which no registry serves:
// only the members that App.onCreate calls. The agent holds no configuration here, so it never starts.
package ql;

import android.content.Context;
import android.content.SharedPreferences;

/** The agent: l = the instance, j = session id; f = held configuration (none here), e = settings,
 * d = preferences holder, g = server configuration. */
public class b_2 {
    public static final b_2 l = new b_2();
    public static String j;
    public ul.b_2 f;
    public Object e;
    public ul.b_2 g = new ul.b_2();
    public Prefs d = new Prefs();

    public void b(ul.b_2 config, Context context) {
        e = config;
        d.a = context.getSharedPreferences("dtxPrefs", Context.MODE_PRIVATE);
    }

    public static class Prefs {
        public SharedPreferences a;
    }
}
