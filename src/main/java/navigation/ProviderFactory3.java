/*
 * Maps the captured id to a value on each invoke: Unit for 0, a new list serializer over
 * PDPFeatureFlags elements for 1, and null for 2.
 */
package navigation;

import app.composition.ChildPool;
import kotlin.Unit;
import giftcard.SubStyle;
import k3.t4_2;
import product.models.PDPFeatureFlags;

// id выбирает, какое значение вернуть.
public final class ProviderFactory3 implements kotlin.jvm.functions.Function0 {
    public final int $id;

    public ProviderFactory3(int id) {
        this.$id = id;
    }

    @Override
    public final Object invoke() {
        switch (this.$id) {
            case 0:
                return Unit.INSTANCE;
            case 1:
                return new kotlinx.serialization.internal.ArrayListSerializer<>(PDPFeatureFlags.Serializer.instance);
            case 2:
                {
                    t4_2 local = ChildPool.pool;
                    // Callers must cope with null, since id 2 returns no value.
                    return null;
                }
            // Ids above 2 and negative ids get a new list serializer over SubStyle elements.
            default:
                return new kotlinx.serialization.internal.ArrayListSerializer<>(SubStyle.Serializer.instance);
        }
    }
}
