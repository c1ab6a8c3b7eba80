// Stand-in for the Branch deep-linking SDK (R8 names kv.*/jv.* and io.branch.referral.*), which no
// registry serves: only the members that the app calls. No session is opened and no data is sent.
package kv;

import android.content.Context;

/** The Branch instance: r = the singleton, o = the SDK version message, j = the latest referring
 * link's parameters (none: no session is opened). */
public class e_2 extends io.branch.referral.Branch {
    public static e_2 r;
    public static String o = "";
    public static String facebookAppId;
    public static Object key;
    public r_2 level = r_2.NONE;

    public static void d(Object branchKey) {
        key = branchKey;
    }

    public static e_2 k(Context context, Object branchKey) {
        return new e_2();
    }

    public static e_2 i() {
        if (r == null) r = new e_2();
        return r;
    }

    public static void w(String appId) {
        facebookAppId = appId;
    }

    public void u(r_2 attributionLevel) {
        level = attributionLevel;
    }

    public org.json.JSONObject j() {
        return new org.json.JSONObject();
    }
}
