// Stand-in for the Branch deep-linking SDK (R8 names kv.*/jv.* and io.branch.referral.*), which no
// registry serves: only the members that the app calls. No session is opened and no data is sent.
package kv;

import android.content.Context;

public class n_2 {
    public static void b(e_2 branch, Context context) {
    }
}
