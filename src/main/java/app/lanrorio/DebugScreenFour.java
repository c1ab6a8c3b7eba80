/*
 * Supplies a serializer for array lists of Item, built anew on each call.
 */
package app.lanrorio;

import serialization.ArrayListSerializer;

import kotlin.jvm.functions.Function0;

public final class DebugScreenFour implements Function0 {
    @Override
    public final Object invoke() {
        return new ArrayListSerializer<>(Item.ItemSerializer.INSTANCE);
    }
}
