/*
 * Kind 0 builds a new ArrayListSerializer over RendavoItem's item serializer on each call. Any
 * other kind returns WebViewModel.onUrlConsumedUnit() instead, so the result's type depends on
 * kind.
 */
package app.rendavo;

import totalplatform.core.webcommon.WebViewModel;

public final class ProviderSupplier implements kotlin.jvm.functions.Function0 {
    public final int kind;


    public ProviderSupplier(int kind) {
        this.kind = kind;
    }


    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return new kotlinx.serialization.internal.ArrayListSerializer<>(RendavoItem.ItemSerializer.INSTANCE);
            default:
                return WebViewModel.onUrlConsumedUnit();
        }
    }
}
