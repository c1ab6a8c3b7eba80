/*
 * Maps the captured id to a value on each invoke: Unit for 0, a new list serializer over
 * CategoryLink elements for 1, and null for 2.
 */
package navigation;

import app.composition.GroupPool;
import kotlin.Unit;
import giftcard.OverlayImageSize;
import k3.t4_2;
import product.models.CategoryLink;

// id выбирает, какое значение вернуть.
public final class ProviderFactory2 implements kotlin.jvm.functions.Function0 {
    public final int $id;

    public ProviderFactory2(int id) {
        this.$id = id;
    }

    @Override
    public final Object invoke() {
        switch (this.$id) {
            case 0:
                return Unit.INSTANCE;
            case 1:
                return new kotlinx.serialization.internal.ArrayListSerializer<>(CategoryLink.CategoryLinkSerializer.INSTANCE);
            case 2:
                {
                    t4_2 local = GroupPool.pool;
                    // Callers must cope with null, since id 2 returns no value.
                    return null;
                }
            // Ids above 2 and negative ids fall through to a new list serializer over
            // OverlayImageSize elements.
            default:
                return new kotlinx.serialization.internal.ArrayListSerializer<>(OverlayImageSize.OverlayImageSizeSerializer.INSTANCE);
        }
    }
}
