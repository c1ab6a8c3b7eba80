/*
 * Composable slot that shows a clickable text label from a string resource id and runs onBack when
 * tapped. It skips when the composer reports nothing changed.
 */
package app.barcode2;


import kotlin.Unit;

import typography.TextDecorationKt;

import app.theme.ThemeShapes;
import app.theme.ThemeUtils;

import app.ui.buttons.ClickableTextKt;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.res.StringResources_androidKt;

public final class ScreenTitleLambda implements Function2 {
    public final Function0 onBack;
    /**
     * String resource id of the label.
     */
    public final int onCancel;

    public ScreenTitleLambda(int onCancel, Function0 onBack) {
        this.onCancel = onCancel;
        this.onBack = onBack;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        int intValue = ((Integer) p2).intValue();
        // Runs the body unless the low two flag bits are 2 and the composer allows skipping.
        if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            // onCancel is resolved through stringResource on every pass, and onBack is handed
            // to ClickableText. The spacing value is read from LocalSpacing each time.
            ClickableTextKt.ClickableText(null, StringResources_androidKt.stringResource(this.onCancel, composer, 0), false, TextDecorationKt.DEFAULT, ((ThemeShapes) composer.consume(ThemeUtils.LocalSpacing)).slotLowerW(), 3, this.onBack, composer, 3072, 5);
        } else {
            // Skipping keeps the label composed earlier.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
