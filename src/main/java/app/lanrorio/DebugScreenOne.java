/*
 * Supplies a serializer for array lists of SearchFilter, built anew on each call.
 */
package app.lanrorio;

import serialization.ArrayListSerializer;

import kotlin.jvm.functions.Function0;

public final class DebugScreenOne implements Function0 {
    @Override
    public final Object invoke() {
        return new ArrayListSerializer<>(SearchFilter.Serializer.INSTANCE);
    }
}
