// Stand-in for the Branch deep-linking SDK (io.branch.referral; see Branch.java): only the members
// that the app calls. No session is opened and no data is sent.
package io.branch.referral;

import android.content.Context;

/** The settings read at start-up: the app ships no branch.json and its manifest names no Branch
 * key or test mode, so each reads nothing. */
public class BranchUtil {
    public static boolean isTestModeEnabled_;

    public static boolean getEnableLoggingConfig(Context context) {
        return false;
    }

    public static boolean getDeferInitForPluginRuntimeConfig(Context context) {
        return false;
    }

    public static boolean checkTestMode(Context context) {
        return false;
    }

    public static String readBranchKey(Context context) {
        return null;
    }

    public static void setAPIBaseUrlFromConfig(Context context) {
    }

    public static void setFbAppIdFromConfig(Context context) {
    }

    public static void setCPPLevelFromConfig(Context context) {
    }
}
