/*
 * Each invoke builds a new SerializerWrapper around the single SizeGuideTableSerializer instance.
 */
package app.providers;

import kotlin.jvm.functions.Function0;

import serializers.SerializerWrapper;

public final class ProviderSupplier implements Function0 {
    @Override
    public final Object invoke() {
        return new SerializerWrapper<>(SizeGuideModels.SizeGuideTable.SizeGuideTableSerializer.INSTANCE);
    }
}
