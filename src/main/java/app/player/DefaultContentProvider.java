/*
 * Returns a value chosen by the id fixed at construction: id 0 yields Unit, and any other id
 * yields a serializer wrapper.
 */
package app.player;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import giftcard.Story2;
import serialization.SerializerWrapper;

public final class DefaultContentProvider implements Function0 {
    public final int id;

    public DefaultContentProvider(int value) {
        this.id = value;
    }

    @Override
    public final Object invoke() {
        // The id selects which value this provider returns
        switch (id) {
            case 0:
                return Unit.INSTANCE;
            default:
                // Every non-zero id lands here, negative ones included, and each call builds a new
                // wrapper instance.
                return new SerializerWrapper<>(Story2.StorySerializer.INSTANCE);
        }
    }
}
