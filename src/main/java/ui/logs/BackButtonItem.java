/*
 * Same body as BackButtonAltItem: composable content showing a "Back" action button with the
 * back-arrow icon.
 */
package ui.logs;

import app.slider.ActionButtonComposable;

import icons.IconPainters;

import kotlin.Unit;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class BackButtonItem implements Function2 {
    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int $dirty = ((Integer) obj2).intValue();
        // When the low two flag bits equal 2 and skipping is allowed, the body is skipped and
        // prior output is kept.
        if (composer.shouldExecute(($dirty & 3) != 2, $dirty & 1)) {
            ActionButtonComposable.ActionButton(IconPainters.backArrow(), "Back", null, 0L, composer, 48, 12);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
