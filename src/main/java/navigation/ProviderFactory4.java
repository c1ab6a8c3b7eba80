/*
 * Chooses a value by id on each invoke: null for 0, a new list serializer over SplitSizeFitType
 * for 1, and one over DeliveryOption for any other id.
 */
package navigation;

import giftcard.DeliveryOption;
import k3.w0_2;
import product.models.SplitSizeFitType;

// id выбирает, какое значение вернуть.
public final class ProviderFactory4 implements kotlin.jvm.functions.Function0 {
    public final int $id;

    public ProviderFactory4(int id) {
        this.$id = id;
    }

    @Override
    public final Object invoke() {
        switch (this.$id) {
            case 0:
                {
                    w0_2 httpTask = DisplayFeatureMappersKt.httpTask;
                    // Id 0 is the only case that returns null here; this factory has no Unit case.
                    return null;
                }
            case 1:
                return new kotlinx.serialization.internal.ArrayListSerializer<>(SplitSizeFitType.Serializer.INSTANCE);
            default:
                return new kotlinx.serialization.internal.ArrayListSerializer<>(DeliveryOption.DeliveryOptionSerializer.INSTANCE);
        }
    }
}
