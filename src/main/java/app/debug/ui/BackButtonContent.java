/*
 * Composable content lambda that, unless the composer skips, calls r9_2.b with the value of
 * a_2.a() and the text "Back", then returns Unit.
 */
package app.debug.ui;

import kotlin.Unit;

import c3.a_2;

import app.slider.r9_2;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

// Kotlin lambda class
public final class BackButtonContent implements Function2 {

    public BackButtonContent() {
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        // The body is skipped when the low two bits of the changed mask equal 2, and
        // skipToGroupEnd then keeps the composer's group structure intact.
        if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            r9_2.b(a_2.a(), "Back", null, 0L, composer, 48, 12);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
