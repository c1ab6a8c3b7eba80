/*
 * Returns a PaddingValues with all four sides 0, built inside a replace group.
 */
package app.chip;

import foundation.PaddingValues;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

public final class EmptyPaddingProvider implements Function2 {
    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Number) obj2).intValue();
        Composer composer = (Composer) obj;
        // The group is opened and closed around the construction so that the call occupies one
        // matching group in the composition.
        composer.startReplaceGroup(-1698729473);
        float f2 = 0;
        PaddingValues paddingValues = new PaddingValues(f2, f2, f2, f2);
        composer.endReplaceGroup();
        return paddingValues;
    }
}
