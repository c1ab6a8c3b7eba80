// Stand-in for the Branch deep-linking SDK (R8 names kv.*/jv.* and io.branch.referral.*), which no
// registry serves: only the members that the app calls. No session is opened and no data is sent.
package kv;

import android.content.Context;

/** Manifest settings: test mode, key, and the options read at start-up. */
public class q_2 {
    public static Object a;

    public static boolean c(Context context) {
        return false;
    }

    public static Object b(Context context) {
        return null;
    }

    public static Object d(Context context) {
        return null;
    }

    public static Object a(Context context) {
        return null;
    }

    public static void f(Context context) {
    }

    public static void g(Context context) {
    }

    public static void h(Context context) {
    }
}
