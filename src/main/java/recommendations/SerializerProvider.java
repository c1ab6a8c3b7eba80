/*
 * Supplier of serializers keyed by kind, each obtained through a companion's serializer(). Kind 0
 * gives a list serializer of RibbonDTO, kind 1 the CellType serializer itself, and any other kind
 * a list serializer of PlacementDto.
 */
package recommendations;

import cms.dto.PlacementDto;
import kotlin.jvm.functions.Function0;
import kotlinx.serialization.internal.ArrayListSerializer;
import sofa.models.CellType;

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
                result = new ArrayListSerializer(RibbonDTO.Companion.serializer());
                break;
            }
            case 1: {
                // Unlike the other kinds, this result is not wrapped in an ArrayListSerializer.
                result = CellType.Companion.serializer();
                break;
            }
            // Any kind other than 0 or 1, including negative values, falls through here.
            default: {
                result = new ArrayListSerializer(PlacementDto.Companion.serializer());
                break;
            }
        }
        return result;
    }
}
