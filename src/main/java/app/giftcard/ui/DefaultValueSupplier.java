/*
 * Returns a value chosen by kind: Unit for 0, an Integer for 1, and a new SerializerWrapper for 2
 * and for every other kind.
 */
package app.giftcard.ui;

import app.plp.searchbanner.ItemNumbersSearchBannerComponent;
import app.serialization.SerializerWrapper;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import pdp.models.network.SummaryBagEvent;

public final class DefaultValueSupplier implements Function0 {
    public final int kind;

    public DefaultValueSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return Unit.INSTANCE;
            case 1:
                return Integer.valueOf(yx.c_2.b.c(2147418112) + 65536);
            case 2:
                // Each call builds a new wrapper rather than returning a shared one.
                return new SerializerWrapper<>(SummaryBagEvent.SummaryBagEventSerializer.INSTANCE);
            // Negative kinds and kinds above 2 all land here and get the search banner serializer
            // wrapper.
            default:
                return new SerializerWrapper<>(ItemNumbersSearchBannerComponent.Serializer.INSTANCE);
        }
    }
}
