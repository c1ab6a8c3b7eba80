/*
 * Supplies a fresh list serializer for string elements each time it is invoked.
 */
package app.registry;

import kotlin.jvm.functions.Function0;

import serializers.ElementListSerializer;
import serializers.StringSerializer;

public final class EmptyStateFlowProvider implements Function0 {
    @Override
    public final Object invoke() {
        return new ElementListSerializer<>(StringSerializer.INSTANCE);
    }
}
