/*
 * Builds a new list serializer over thumbnail size elements on every invoke.
 */
package app.registry;

import kotlin.jvm.functions.Function0;

import serializers.ElementListSerializer;

public final class ErrorStateFlowProvider implements Function0 {
    @Override
    public final Object invoke() {
        return new ElementListSerializer<>(ThumbnailSize.ThumbnailSizeSerializer.INSTANCE);
    }
}
