/*
 * Marks the job as important while the app is in the foreground.
 */
package app.work.job;

import android.app.job.JobInfo;

public final class ImportantWhileForegroundApplier {
    public static void applyImportantWhileForeground(JobInfo.Builder builder) {
        builder.setImportantWhileForeground(true);
    }
}
