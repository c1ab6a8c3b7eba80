package shoppingbag.wiring;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import m10.o2_2;
import product.models.TradableItems;

public final class DefaultValueSupplier implements Function0 {
    public final int classId;

    public DefaultValueSupplier(int classId) {
        this.classId = classId;
    }

    @Override
    public final Object invoke() {
        // Ids 0 and 2 return Unit and 1 wraps the TradableItems serializer. Any other id wraps
        // o2_2.a.
        switch (this.classId) {
            case 0:
                return Unit.INSTANCE;
            case 1:
                return new m10.e_2<>(TradableItems.Serializer.INSTANCE);
            case 2:
                return Unit.INSTANCE;
            default:
                return new m10.e_2<>(o2_2.a);
        }
    }
}
