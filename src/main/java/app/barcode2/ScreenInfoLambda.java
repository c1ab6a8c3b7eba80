/*
 * Composable title slot that shows the string named by the sheet state's titleResId as styled
 * text, sized from the theme's spacing. It skips when nothing changed.
 */
package app.barcode2;

import barcodescanner.ScannerSheetState;

import app.theme.ThemeShapes;
import app.theme.ThemeUtils;

import app.text.TextKt;

import androidx.compose.ui.res.StringResources_androidKt;

import kotlin.Unit;

import typography.TextAlignment;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class ScreenInfoLambda implements Function2 {
    public final ScannerSheetState state;

    public ScreenInfoLambda(ScannerSheetState state) {
        this.state = state;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        int intValue = ((Integer) p2).intValue();
        if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            // Spacing comes from the LocalSpacing composition local, so it follows whichever theme
            // is provided above. TextAlignment 3 is fixed, and the other text options are left at
            // zero, null or false.
            TextKt.StyledText(StringResources_androidKt.stringResource(this.state.titleResId, composer, 0), ((ThemeShapes) composer.consume(ThemeUtils.LocalSpacing)).slotLowerY(), Modifier.Companion, 0L, 0L, null, 0L, null, new TextAlignment(3), 0L, 0, false, 0, 0, null, composer, 384, 0, 260088);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
