/*
 * Composable slot that draws an action button from two resource ids, an icon drawable and a label
 * string, in the default palette. It skips its body when the composer reports nothing changed.
 */
package app.barcode2;

import app.slider.ActionButtonComposable;


import graphics.Palette;

import kotlin.Unit;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;

public final class ScanResultLambda implements Function2 {
    /**
     * Drawable resource id used for the button icon.
     */
    public final int onClose;
    /**
     * String resource id used for the button label.
     */
    public final int value;

    public ScanResultLambda(int onClose, int value) {
        this.onClose = onClose;
        this.value = value;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        int intValue = ((Integer) p2).intValue();
        if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            // onClose goes to painterResource and value to stringResource, and both
            // are looked up again on every pass through this branch.
            ActionButtonComposable.render(PainterResources_androidKt.painterResource(this.onClose, composer, 0), StringResources_androidKt.stringResource(this.value, composer, 0), null, Palette.DEFAULT, composer, 3072, 4);
        } else {
            // Skipping leaves the previously drawn button in place.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
