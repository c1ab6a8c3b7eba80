/*
 * Serializer supplier chosen by index: 0 yields an array-list serializer for ProductBadge, and any
 * other index yields an object serializer for the UpdateMasId debug console screen.
 */
package app.lanrorio;

import java.lang.annotation.Annotation;

import serialization.ArrayListSerializer;
import serialization.ObjectSerializer;

import navigation.DebugConsoleScreens;

import kotlin.jvm.functions.Function0;

public final class DebugUpdateMasIdScreenFactory implements Function0 {
    public final int index;

    public DebugUpdateMasIdScreenFactory(int index) {
        this.index = index;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                return new ArrayListSerializer<>(ProductBadge.ProductBadgeSerializer.INSTANCE);
            default:
                // The object serializer pairs the fully qualified name with the singleton instance
                // and an empty annotation array.
                return new ObjectSerializer<>("totalplatform.features.debugconsole.ui.navigation.DebugConsoleScreens.UpdateMasId", DebugConsoleScreens.UpdateMasId.INSTANCE, new Annotation[0]);
        }
    }
}
