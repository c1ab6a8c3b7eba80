/*
 * Composable lambda that, unless the composer skips, calls rk_2.b with the text "Mas Id", null or
 * zero for most other arguments, and the composer.
 */
package app.debug.ui;

import kotlin.Unit;

import app.slider.rk_2;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

// Kotlin lambda class
public final class MasIdContent implements Function2 {

    public MasIdContent() {
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        // The body is skipped when the low two bits of changed equal 2, and skipToGroupEnd keeps
        // the group structure intact.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            rk_2.b("Mas Id", null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
