/*
 * Provides two composable slot bodies selected by kind. Kind 0 draws a close action button from
 * the cross drawable, labelled Close, with the default tint and the palette's C1 color. Any other
 * kind draws the unsupported message text. That text joins the primary and secondary unsupported
 * strings through HashUtils.join, with a double newline between them, and is styled with the H
 * slot of LocalSpacing and the palette's Q1 color.
 */
package app.cms.ui;

import app.slider.ActionButtonComposable;
import app.slider.CloseIcons;
import app.slider.IconTints;
import app.text.TextKt;
import app.theme.ThemeColors;
import app.theme.ThemeShapes;
import app.theme.ThemeUtils;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import graphics.IconPainter;
import kotlin.Unit;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.platform.TestTagKt;
import strings.HashUtils;
import textstyle.TextAlignment;
import androidx.compose.ui.Modifier;
import uk.co.welnevio.android.R;

public final class UnsupportedMessageSlot implements Function2 {
    public final int kind;

    public UnsupportedMessageSlot(int i) {
        this.kind = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        // z is false and only feeds the ternary in the message branch. There it makes the first
        // argument to shouldExecute false when the low two bits of the changed value equal 2.
        boolean z = false;
        switch (i) {
            case 0:
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                // For a changed value of 2, shouldExecute gets false as its first argument, and
                // the close button is skipped if the composer allows it.
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    IconPainter closeIconPainter = CloseIcons.closeIconPainter;
                    IconTints defaultTint = IconTints.defaultTint;
                    // The button's painter is loaded from R.drawable.cross_m_default.
                    // IconTints.defaultTint is passed as the third argument and the palette's C1
                    // token as the color.
                    ActionButtonComposable.ActionButton(PainterResources_androidKt.painterResource(R.drawable.cross_m_default, composer, 0), "Close", defaultTint, ((ThemeColors) composer.consume(ThemeUtils.LocalPalette)).getTokenC1(), composer, 432, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Integer) obj2).intValue();
                if (composer2.shouldExecute((intValue2 & 3) != 2 ? true : z, intValue2 & 1)) {
                    // The PDP_UNSUPPORTED_MESSAGE tag lets UI tests locate the message text.
                    Modifier modifier = TestTagKt.testTag(Modifier.Companion, "PDP_UNSUPPORTED_MESSAGE");
                    // Both resource strings are looked up through the Composer on each execution.
                    // They are passed to HashUtils.join with a double newline as the middle
                    // argument.
                    String message = HashUtils.join(StringResources_androidKt.stringResource(R.string.unsupported_message, composer2, 0), "\n\n", StringResources_androidKt.stringResource(R.string.unsupported_secondary_message, composer2, 0));
                    long tokenQ1 = ((ThemeColors) composer2.consume(ThemeUtils.LocalPalette)).getTokenQ1();
                    // Size comes from LocalSpacing's lower H slot, a different slot from the
                    // title's lower U slot, and color comes from the same Q1 token the title uses.
                    TextKt.StyledText(message, ((ThemeShapes) composer2.consume(ThemeUtils.LocalSpacing)).slotLowerH(), modifier, tokenQ1, 0L, null, 0L, null, new TextAlignment(3), 0L, 0, false, 0, 0, null, composer2, 384, 0, 260080);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
