package app.work.job;

import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.Context;

import androidx.work.impl.background.systemjob.SystemJobService;
import androidx.work.p_2;
import androidx.work.w_2;

@SuppressLint({"ClassVerificationFailure"})
public final class SystemJobInfoConverter {
    public final w_2 configuration;
    public final ComponentName componentName;
    public static final String TAG = p_2.f("SystemJobInfoConverter");

    public SystemJobInfoConverter(Context context, w_2 configuration) {
        this.configuration = configuration;
        // The component is built from the application context, so it names SystemJobService the
        // same way whichever context the caller passes.
        Context applicationContext = context.getApplicationContext();
        this.componentName = new ComponentName(applicationContext, SystemJobService.class);
    }
}
