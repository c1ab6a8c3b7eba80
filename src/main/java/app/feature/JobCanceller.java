package app.feature;

import ex.i0_2;

import t00.x1_2;

import ux.a_2;

public final class JobCanceller implements a_2 {
    public final AppFeatureViewModel scope;

    public JobCanceller(AppFeatureViewModel scope) {
        this.scope = scope;
    }

    @Override
    public Object invoke() {
        AppFeatureViewModel vm = this.scope;
        x1_2 job = vm.job;
        // A null job is skipped, so calling this before a job exists, or repeatedly, does nothing
        // but return i0_2.a.
        if (job != null) {
            job.f(null);
        }
        return i0_2.a;
    }
}
