package app.feature;

import kotlin.Unit;

import t00.x1_2;

import kotlin.jvm.functions.Function0;

public final class JobCanceller implements Function0 {
    public final AppFeatureViewModel scope;

    public JobCanceller(AppFeatureViewModel scope) {
        this.scope = scope;
    }

    @Override
    public Object invoke() {
        AppFeatureViewModel vm = this.scope;
        x1_2 job = vm.job;
        // A null job is skipped, so calling this before a job exists, or repeatedly, does nothing
        // but return Unit.INSTANCE.
        if (job != null) {
            job.f(null);
        }
        return Unit.INSTANCE;
    }
}
