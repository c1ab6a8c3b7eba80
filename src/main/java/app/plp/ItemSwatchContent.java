/*
 * Composable body that draws DiscountSash.Content for the captured size, swatch and enabled flag,
 * with both of its other boolean options set to false.
 */
package app.plp;

import kotlin.Unit;

import app.ui.discount.DiscountSash;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;

import swatch.PlpSwatch;

public final class ItemSwatchContent implements Function2 {
    public final float size;
    public final PlpSwatch swatch;
    public final boolean enabled;

    public ItemSwatchContent(float f, PlpSwatch plpSwatch, boolean z) {
        this.size = f;
        this.swatch = plpSwatch;
        this.enabled = z;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int changed = (Integer) obj2;
        // It skips through skipToGroupEnd when the low two flag bits are 2 and the composer allows
        // skipping; otherwise the content is drawn.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            DiscountSash.Content(this.size, this.swatch, false, false, this.enabled, composer, 3456);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
