/*
 * Each invoke produces a new list serializer over filter elements.
 */
package app.registry;

import kotlin.jvm.functions.Function0;

import serializers.ElementListSerializer;

public final class ReadyStateFlowProvider implements Function0 {
    @Override
    public final Object invoke() {
        return new ElementListSerializer<>(Filter.FilterSerializer.INSTANCE);
    }
}
