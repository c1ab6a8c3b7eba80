/*
 * Supplies a new object on each call: kind 0 gives a list serializer for SynorioRecommendationDto
 * entries, and any other kind gives a new tw.c_2 instance.
 */
package synorio;

import kotlin.jvm.functions.Function0;

public final class DefaultValueProvider implements Function0 {
    // Selects which body invoke() runs.
    public final int kind;

    public DefaultValueProvider(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return new kotlinx.serialization.internal.ArrayListSerializer<>(SynorioRecommendationDto.SynorioRecommendationDtoSerializer.INSTANCE);
            default:
                return new tw.c_2();
        }
    }
}
