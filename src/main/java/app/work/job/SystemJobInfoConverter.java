/*
 * Holds the WorkManager configuration and a component name for SystemJobService, the form
 * JobInfo.Builder takes for the service to run. The log tag is built with the WorkManager prefix.
 */
package app.work.job;

import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.Context;

import androidx.work.impl.background.systemjob.SystemJobService;
import androidx.work.Configuration;
import androidx.work.Logger;

@SuppressLint({"ClassVerificationFailure"})
public final class SystemJobInfoConverter {
    public final Configuration configuration;
    public final ComponentName componentName;
    public static final String TAG = Logger.tagWithPrefix("SystemJobInfoConverter");

    public SystemJobInfoConverter(Context context, Configuration configuration) {
        this.configuration = configuration;
        // The application context is used so the component names the app's package, whatever
        // context was passed.
        Context applicationContext = context.getApplicationContext();
        this.componentName = new ComponentName(applicationContext, SystemJobService.class);
    }
}
