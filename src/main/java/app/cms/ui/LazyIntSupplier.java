/*
 * Supplies Unit or a serializer for lists of Segment on each call, depending on the id given at
 * construction; 0 gives Unit and every other id gives the serializer.
 */
package app.cms.ui;

import app.models2.Segment;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.serialization.internal.ArrayListSerializer;

public final class LazyIntSupplier implements Function0 {
    // Selects which of the merged lambda bodies runs.
    public final int classId;

    public LazyIntSupplier(int classId) {
        this.classId = classId;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                return Unit.INSTANCE;
            default:
                // A new ArrayListSerializer is built on every call; nothing is cached here.
                return new ArrayListSerializer<>(Segment.Companion.serializer());
        }
    }
}
