/*
 * Chooses a serializer wrapper by the variant fixed at construction, building a new wrapper on
 * every invoke.
 */
package app.providers;

import kotlin.jvm.functions.Function0;

import welrazo.network.ScheduledEventDTO;

import serializers.SerializerWrapper;

public final class ResultSupplier implements Function0 {
    public final int variant;

    public ResultSupplier(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return new SerializerWrapper<>(SizeGuideModels.Link.LinkSerializer.INSTANCE);
            // Every variant except 0, negatives included, gets the ScheduledEventDTO serializer.
            default:
                return new SerializerWrapper<>(ScheduledEventDTO.Serializer.INSTANCE);
        }
    }
}
