/*
 * Returns a newly created list serializer whose elements use the horizontal filter config
 * serializer.
 */
package app.registry;

import kotlin.jvm.functions.Function0;

import serializers.ElementListSerializer;

public final class InitialStateFlowProvider implements Function0 {
    @Override
    public final Object invoke() {
        return new ElementListSerializer<>(SearchCategoryHorizontalFilterConfig.SearchCategoryHorizontalFilterConfigSerializer.INSTANCE);
    }
}
