/*
 * Receives the result of Branch SDK initialization, logs success or failure under the
 * BranchSDK_Tester tag, and copies any returned data into the activity's BranchRepository state.
 */
package app.feature;

import branch.BranchRepository;

import uk.co.welnevio.android.MainActivity;

public final class BranchInitCallback {
    public final Object activityRef;

    public BranchInitCallback(Object activityRef) {
        this.activityRef = activityRef;
    }

    public void onInitFinished(jv.a_2 branchData, io.branch.referral.BranchError branchError) {
        // The stored reference must be a MainActivity, or this cast throws ClassCastException.
        MainActivity activity = (MainActivity) this.activityRef;
        if (branchError != null) {
            timber.log.Timber.Forest logger = timber.log.Timber.Forest;
            logger.tag("BranchSDK_Tester");
            logger.e("branch init failed. Caused by -%s", branchError.getMessage());
        } else {
            timber.log.Timber.Forest logger2 = timber.log.Timber.Forest;
            logger2.tag("BranchSDK_Tester");
            logger2.i("branch init complete!");
        }
        // This runs even when an error was logged, so the repository is updated whenever the data
        // and its b field are non-null.
        if (branchData != null && branchData.b != null) {
            BranchRepository branchRepository = activity.getBranchRepository();
            branchRepository.getClass();
            branchRepository.state.setValue(branchData.b);
        }
    }
}
