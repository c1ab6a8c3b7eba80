package app.cms.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import m10.e_2;
import m10.o2_2;

/**
 * Only 0 gives Unit; other ids wrap o2_2.a.
 */
public final class EmptyOrMapSupplier implements Function0 {
    // Selects which of the merged lambda bodies runs.
    public final int classId;

    public EmptyOrMapSupplier(int classId) {
        this.classId = classId;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                return Unit.INSTANCE;
            default:
                // A new wrapper is created on every call.
                return new e_2<>(o2_2.a);
        }
    }
}
