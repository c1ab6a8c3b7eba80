/*
 * Creates, on each call, a list serializer for search category thumbnail elements.
 */
package app.registry;

import kotlin.jvm.functions.Function0;

import serializers.ElementListSerializer;

public final class LoadingStateFlowProvider implements Function0 {
    @Override
    public final Object invoke() {
        return new ElementListSerializer<>(SearchCategoryThumbnail.SearchCategoryThumbnailSerializer.INSTANCE);
    }
}
