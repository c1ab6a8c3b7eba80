package app.cms.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.StringSerializer;

/**
 * Only 0 gives Unit; other ids wrap StringSerializer.INSTANCE.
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
                return new ArrayListSerializer<>(StringSerializer.INSTANCE);
        }
    }
}
