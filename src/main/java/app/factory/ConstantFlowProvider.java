/*
 * Lazily supplies a list serializer whose elements use the product info section key serializer.
 * Each call builds a new one.
 */
package app.factory;

import kotlin.jvm.functions.Function0;

import serializers.ElementListSerializer;

public final class ConstantFlowProvider implements Function0 {
    @Override
    public final Object invoke() {
        return new ElementListSerializer<>(ProductInfoSectionKey.Section.ProductInfoSectionKeySerializer.INSTANCE);
    }
}
