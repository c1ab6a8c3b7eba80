// Stand-in for the Branch deep-linking SDK (io.branch.referral; see Branch.java): only the members
// that the app calls. No session is opened and no data is sent.
package io.branch.referral;

public class Defines {
    public enum BranchAttributionLevel { FULL, REDUCED, MINIMAL, NONE }
}
