// Stand-in for the Branch deep-linking SDK (io.branch.referral; see Branch.java): only the members
// that the app calls. No session is opened and no data is sent.
package io.branch.referral;

import android.content.Context;

public class BranchPreinstall {
    /** Reads no preinstall campaign: the device's system properties name none here. */
    public static void getPreinstallSystemData(Branch branch, Context context) {
    }
}
