/*
 * Draws the product name as styled text. When the group must run, it builds a full-width,
 * top-padded, tagged modifier, appends the caller's modifier, and draws the name with the
 * productNameStyle read from the LocalSpacing composition local. Otherwise the group is skipped.
 */
package app.plp.items;

import kotlin.Unit;
import app.text.TextKt;
import kotlin.jvm.functions.Function2;
import androidx.compose.foundation.layout.SizeKt;
import layout.PaddingModifiers;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.platform.TestTagKt;
import app.theme.ParagraphTheme;
import app.theme.ThemeShapes;
import app.theme.ThemeUtils;
import androidx.compose.ui.Modifier;

public final class ProductNameContent implements Function2 {
    public final Modifier modifier;
    public final String name;

    public ProductNameContent(String name, Modifier modifier) {
        this.modifier = modifier;
        this.name = name;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int i = ((Integer) changedArg).intValue();
        if (composer.shouldExecute((i & 3) != 2, i & 1)) {
            Modifier base = Modifier.Companion;
            // The order is test tag, full width, padding, then the caller's modifier, so anything
            // the caller adds comes after the built-in settings.
            Modifier modifiers = PaddingModifiers.padding(SizeKt.fillMaxWidth(TestTagKt.testTag(base, "plp-item-name"), 1.0f), 0.0f, 4, 0.0f, 0.0f, 13).then(this.modifier);
            ParagraphTheme theme = ((ThemeShapes) composer.consume(ThemeUtils.LocalSpacing)).productNameStyle();
            String text = this.name;
            // BrandTitleContent passes a theme colour in the fourth argument, while this call
            // passes 0L there.
            TextKt.StyledText(text, theme, modifiers, 0L, 0L, null, 0L, null, null, 0L, 2, false, 2, 2, null, composer, 0, 1772544, 155640);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
