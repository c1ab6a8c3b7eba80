// Stand-in for the Branch deep-linking SDK (io.branch.referral; see Branch.java): only the members
// that the app calls. No session is opened and no data is sent.
package io.branch.referral;

/** An init error. */
public class BranchError {
    public String errorMessage_;

    public String getMessage() {
        return errorMessage_;
    }
}
