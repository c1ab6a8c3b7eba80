/*
 * Bundles four Function2 bodies selected by kind. Kind 0 is an empty, skippable composable slot.
 * Kind 1 reads a value from an ItemScope by index. Kind 2 draws the localized unsupported title
 * with a test tag, the spacing from LocalSpacing and the Q1 color of the palette. Any other kind
 * returns the value held by a TextStyleValue.
 */
package app.cms.ui;

import app.text.TextKt;
import app.theme.ThemeColors;
import app.theme.ThemeShapes;
import app.theme.ThemeUtils;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import graphics.ItemScope;
import kotlin.Unit;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.platform.TestTagKt;
import app.state2.Predicate;
import textstyle.TextAlignment;
import textstyle.TextStyleValue;
import androidx.compose.ui.Modifier;
import uk.co.welnevio.android.R;

public final class UnsupportedDialogSlot implements Function2 {
    public final int kind;

    public UnsupportedDialogSlot(int i) {
        this.kind = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                if (!composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 1:
                return ((ItemScope) obj).value((Integer) obj2);
            case 2:
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Integer) obj2).intValue();
                // The title is drawn only when shouldExecute allows it. A changed value whose low
                // two bits equal 2, such as 2 or 6, lets the composer skip to the end of the
                // group.
                if (composer2.shouldExecute((intValue2 & 3) != 2, intValue2 & 1)) {
                    // The PDP_UNSUPPORTED_TITLE tag lets UI tests locate this text node.
                    Modifier modifier = TestTagKt.testTag(Modifier.Companion, "PDP_UNSUPPORTED_TITLE");
                    // Size comes from LocalSpacing's lower U slot and color from the palette's Q1
                    // token, both read from composition locals at draw time, so a theme change
                    // reaches this text.
                    TextKt.StyledText(StringResources_androidKt.stringResource(R.string.unsupported_title, composer2, 0), ((ThemeShapes) composer2.consume(ThemeUtils.LocalSpacing)).slotLowerU(), modifier, ((ThemeColors) composer2.consume(ThemeUtils.LocalPalette)).getTokenQ1(), 0L, null, 0L, null, new TextAlignment(3), 0L, 0, false, 0, 0, null, composer2, 384, 0, 260080);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                Predicate predicate = (Predicate) obj;
                // The result comes from the second argument alone; the first is only cast to
                // Predicate.
                return ((TextStyleValue) obj2).value;
        }
    }
}
