/*
 * Marks a JobInfo builder's job as expedited.
 */
package app.work.job;

import android.app.job.JobInfo;

public final class ExpeditedJobApplier {
    public static void applyExpedited(JobInfo.Builder builder) {
        builder.setExpedited(true);
    }
}
