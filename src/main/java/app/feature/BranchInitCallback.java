package app.feature;

import branch.BranchRepository;

import uk.co.welnevio.android.MainActivity;

public final class BranchInitCallback {
    public final Object activityRef;

    public BranchInitCallback(Object activityRef) {
        this.activityRef = activityRef;
    }

    public void onInitFinished(jv.a_2 branchData, kv.i_2 branchError) {
        // The cast runs before the error check, so a non-MainActivity reference throws even when
        // init failed.
        MainActivity activity = (MainActivity) this.activityRef;
        int str = MainActivity.DEFAULT_INDEX;
        if (branchError != null) {
            r30.a_2.a_3 logger = r30.a_2.a;
            logger.k("BranchSDK_Tester");
            logger.d("branch init failed. Caused by -%s", branchError.a);
        } else {
            r30.a_2.a_3 logger2 = r30.a_2.a;
            logger2.k("BranchSDK_Tester");
            logger2.f("branch init complete!");
        }
        // Checked regardless of branchError, so a payload arriving with an error is still stored;
        // a null payload leaves the state as it was.
        if (branchData != null && branchData.b != null) {
            BranchRepository branchRepository = activity.getBranchRepository();
            branchRepository.getClass();
            branchRepository.state.setValue(branchData.b);
        }
    }
}
