/*
 * Renders one of two pieces of favourites UI, depending on opcode, which is fixed by the
 * constructor used. The one-argument constructor gives opcode 0, and its invoke calls
 * EmptyFavouritesMessageKt.EmptyFavouritesMessage. The no-argument constructor gives opcode 1, and
 * its invoke draws the barcode scanner manual entry sheet title as styled text in the theme's text
 * colour.
 */
package app.favourites4;

import app.text.TextKt;
import app.theme.ThemeColors;
import app.theme.ThemeShapes;
import app.theme.ThemeUtils;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.runtime.Composer;
import uk.co.welnevio.android.R;

public final class ManualEntrySheet implements Function2 {
    public final int opcode;

    public ManualEntrySheet() {
        this.opcode = 1;
    }

    // The argument only selects this variant; its value is ignored.
    public ManualEntrySheet(int ignored) {
        this.opcode = 0;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer_object, Object changed_object) {
        switch (this.opcode) {
            case 0:
                Composer composer = (Composer) composer_object;
                ((Integer) changed_object).intValue();
                // The incoming changed value is not forwarded; the message always receives
                // updateChangedFlags(1).
                EmptyFavouritesMessageKt.EmptyFavouritesMessage(composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) composer_object;
                int changed = ((Integer) changed_object).intValue();
                // shouldExecute gets true as its first argument unless the low two bits of changed
                // equal 2, so changed 2 gives false and changed 3 gives true; its second argument
                // is bit 0 of changed. When it returns false, the body is skipped through
                // skipToGroupEnd.
                if (composer2.shouldExecute((changed & 3) != 2, changed & 1)) {
                    String stringResource = StringResources_androidKt.stringResource(R.string.barcode_scanner_manual_entry_sheet_title, composer2, 0);
                    // The font comes from the ThemeShapes held in ThemeUtils.localSpacing, and the
                    // colour from ThemeUtils.localPalette. Both are read through composer.consume,
                    // so they follow whatever theme locals are provided above this point.
                    app.theme_util.typography.TemplateFont templateFont = ((ThemeShapes) composer2.consume(ThemeUtils.localSpacing)).slotLowerX();
                    ThemeColors themeColors = (ThemeColors) composer2.consume(ThemeUtils.localPalette);
                    long textColor = themeColors.textColor();
                    TextKt.StyledText(stringResource, templateFont, null, textColor, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer2, 0, 0, 262132);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
