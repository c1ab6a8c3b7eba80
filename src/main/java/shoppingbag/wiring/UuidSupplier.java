/*
 * With classId 0, each invoke returns a new random UUID as a string, so two calls give different
 * values; any other id returns Unit.
 */
package shoppingbag.wiring;

import java.util.UUID;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class UuidSupplier implements Function0 {
    public final int classId;

    public UuidSupplier(int classId) {
        this.classId = classId;
    }

    @Override
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                return UUID.randomUUID().toString();
            default:
                return Unit.INSTANCE;
        }
    }
}
