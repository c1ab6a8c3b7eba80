// Stand-in for the Branch deep-linking SDK (io.branch.referral; see Branch.java): only the members
// that the app calls. No session is opened and no data is sent.
package io.branch.referral;

public class BranchLogger {
    public static BranchLogLevel loggingLevel = BranchLogLevel.DEBUG;
    public static boolean loggingEnabled;

    public enum BranchLogLevel { ERROR, WARN, INFO, DEBUG, VERBOSE }
}
