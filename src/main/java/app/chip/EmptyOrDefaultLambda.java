package app.chip;

import melvavex.models.MultiBuy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.serialization.internal.ArrayListSerializer;

// Returns Unit or a new wrapper around the serializer, depending on the kind.
public final class EmptyOrDefaultLambda implements Function0 {

    // 0 returns Unit; any other value returns the wrapper.
    public final int kind;

    public EmptyOrDefaultLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // Each non-zero call builds a new ArrayListSerializer, so no two calls share an instance. Kind 0 always
        // returns the shared Unit.INSTANCE.
        switch (kind) {
            case 0:
                return Unit.INSTANCE;
            default:
                return new ArrayListSerializer<>(MultiBuy.Companion.serializer());
        }
    }
}
