/*
 * Supplies a new serializer for array lists of SearchResultsSortBy values on every invoke call.
 */
package app.lanrorio;

import serialization.ArrayListSerializer;

import kotlin.jvm.functions.Function0;

public final class DebugScreenThree implements Function0 {
    @Override
    public final Object invoke() {
        return new ArrayListSerializer<>(SearchResultsSortBy.SearchResultsSortBySerializer.INSTANCE);
    }
}
