/*
 * Works as a factory selected by kind: kind 0 yields null, and every other kind yields a new
 * ArrayListSerializer over StringSerializer.INSTANCE.
 */
package app.state2;

import k3.t4_2;

import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.StringSerializer;

import kotlin.jvm.functions.Function0;

public final class ServiceFactory implements Function0 {
    public final int kind;

    public ServiceFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // Kind 0 reads CompositionLocals.local and returns null. Any other kind returns a new ArrayListSerializer
        // over StringSerializer.INSTANCE.
        switch (kind) {
            case 0:
                {
                    t4_2 local = CompositionLocals.local;
                    return null;
                }
            default:
                // Each call builds a new serializer, so results are not shared between calls. For
                // example, kinds 1 and 5 behave the same.
                return new ArrayListSerializer<>(StringSerializer.INSTANCE);
        }
    }
}
