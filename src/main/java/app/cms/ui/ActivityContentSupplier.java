/*
 * Supplies one of three values on demand, chosen by kind: the activity key of the target Activity,
 * Unit after running an optional Callback, or the resolved spec of a StringsSpec. The target is
 * cast to the type its kind needs, so a mismatched target throws ClassCastException inside invoke.
 */
package app.cms.ui;

import android.app.Activity;
import callbacks.Callback;
import kotlin.jvm.functions.Function0;
import keys.Keys;
import kotlin.Unit;
import layout.StringsSpec;

public final class ActivityContentSupplier implements Function0 {
    public final int kind;
    public final Object target;

    public ActivityContentSupplier(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return Keys.activityKey((Activity) this.target);
            case 1:
                Callback callback = (Callback) this.target;
                // A null callback is allowed. The run is skipped and Unit is still returned.
                if (callback != null) {
                    callback.run();
                }
                return Unit.INSTANCE;
            default:
                return ((StringsSpec) this.target).getSpec().resolve();
        }
    }
}
