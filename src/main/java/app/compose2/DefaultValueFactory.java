package app.compose2;

import java.util.LinkedHashMap;

import melvavex.models.SplitSizeFitType;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// Lambda that provides Unit, an empty map, or a holder built on the SplitSizeFitType serializer.
public final class DefaultValueFactory implements Function0 {
    public final int kind;

    public DefaultValueFactory(int kind) {
        this.kind = kind;
    }

    /**
     * Kind 0 gives Unit and kind 1 gives a new map. Every other kind builds the serializer holder.
     */
    @Override
    public Object invoke() {
        switch (kind) {
            case 0:
                return Unit.INSTANCE;
            case 1:
                // A fresh map on each call, so callers never share one instance.
                return new LinkedHashMap();
            default:
                return new kotlinx.serialization.internal.ArrayListSerializer(SplitSizeFitType.Serializer.INSTANCE);
        }
    }
}
