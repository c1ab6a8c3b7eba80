package recommendations;

import cms.dto.PlacementDto;
import kotlin.jvm.functions.Function0;
import serializers.SerializerHolder;
import sofa.models.CellType;

/**
 * Kinds 0 and any unlisted value wrap a serializer in a new holder. Kind 1 returns CellType's
 * serializer directly.
 */
public final class SerializerProvider implements Function0 {

    public final int kind;


    public SerializerProvider(int kind) {

        this.kind = kind;
    }


    @Override
    public final Object invoke() {
        Object result;
        switch (kind) {
            case 0: {
                result = new SerializerHolder(RibbonDTO.Serializer.instance);
                break;
            }
            case 1: {
                // Unlike the other kinds, this result is not wrapped in a SerializerHolder.
                result = CellType.Companion.serializer();
                break;
            }
            default: {
                result = new SerializerHolder(PlacementDto.PlacementSerializer.INSTANCE);
                break;
            }
        }
        return result;
    }
}
