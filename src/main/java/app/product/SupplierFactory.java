/*
 * Creates a fresh object on each call. Variant 0 gives a new mutable state holding null; any other
 * variant gives a SerializerWrapper around the item numbers search banner serializer.
 */
package app.product;

import kotlin.jvm.functions.Function0;
import app.util2.LocaleCompose;
import app.plp.searchbanner.ItemNumbersSearchBannerContainer;
import serialization.SerializerWrapper;

public final class SupplierFactory implements Function0 {
    public final int variant;

    public SupplierFactory(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke() {
        Object obj;
        switch (this.variant) {
            case 0:
                obj = LocaleCompose.createMutableState(null);
                break;
            default:
                obj = new SerializerWrapper<>(ItemNumbersSearchBannerContainer.Serializer.INSTANCE);
                break;
        }
        return obj;
    }
}
