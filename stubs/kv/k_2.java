// Stand-in for the Branch deep-linking SDK (R8 names kv.*/jv.* and io.branch.referral.*), which no
// registry serves: only the members that the app calls. No session is opened and no data is sent.
package kv;

/** Logging: a = level, b = enabled. */
public class k_2 {
    public static a_2 a = a_2.ERROR;
    public static boolean b;

    public enum a_2 { VERBOSE, DEBUG, INFO, WARN, ERROR }
}
