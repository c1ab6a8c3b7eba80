/*
 * Sets the network request a job requires on the given JobInfo builder.
 */
package app.work.job;

import android.app.job.JobInfo;
import android.net.NetworkRequest;

public final class RequiredNetworkApplier {
    public static void applyRequiredNetwork(JobInfo.Builder builder, NetworkRequest networkRequest) {
        builder.setRequiredNetwork(networkRequest);
    }
}
