/*
 * Draws the product's brand as one styled text line, but only when there is a brand. When the
 * composer says the group must run, a null or blank brand leaves an empty replace group. Any other
 * brand is drawn full width, with padding, a test tag and the caller's modifier, using the brand
 * style and colour read from theme composition locals. When nothing needs redrawing, the group is
 * skipped to its end.
 */
package app.plp.items;

import kotlin.Unit;
import app.text.TextKt;
import kotlin.jvm.functions.Function2;
import androidx.compose.foundation.layout.SizeKt;
import layout.PaddingModifiers;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.platform.TestTagKt;
import strings.StringSearch;
import app.theme.ParagraphTheme;
import app.theme.ThemeColors;
import app.theme.ThemeShapes;
import app.theme.ThemeUtils;
import androidx.compose.ui.Modifier;

public final class BrandTitleContent implements Function2 {
    public final String brand;
    public final Modifier modifier;

    public BrandTitleContent(String brand, Modifier modifier) {
        this.brand = brand;
        this.modifier = modifier;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int i = ((Integer) changedArg).intValue();
        // (i & 3) != 2 is the "must run" test. A changed value of 2 passes false, so the composer
        // may skip, while 0 or 3 pass true.
        if (composer.shouldExecute((i & 3) != 2, i & 1)) {
            String brandName = this.brand;
            if (brandName == null || StringSearch.isBlank(brandName)) {
                // The empty branch still opens and closes a group, with its own key, so that
                // switching between a blank and a non-blank brand swaps whole groups.
                composer.startReplaceGroup(1999806920);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(1999256670);
                Modifier base = Modifier.Companion;
                // The caller's modifier is added last, after the test tag, the full width and the
                // padding built here.
                Modifier brandModifier = PaddingModifiers.padding(SizeKt.fillMaxWidth(TestTagKt.testTag(base, "plp-item-brand-title"), 1.0f), 0.0f, 0.0f, 0.0f, 4, 7).then(this.modifier);
                // Both theme values are read with composer.consume, so the text follows whichever
                // LocalSpacing and LocalPalette are in scope.
                ParagraphTheme brandTheme = ((ThemeShapes) composer.consume(ThemeUtils.LocalSpacing)).brandTitleStyle();
                ThemeColors themeColors = (ThemeColors) composer.consume(ThemeUtils.LocalPalette);
                long brandColor = themeColors.brandTitleColor();
                TextKt.StyledText(brandName, brandTheme, brandModifier, brandColor, 0L, null, 0L, null, null, 0L, 2, false, 1, 0, null, composer, 0, 199680, 221168);
                composer.endReplaceGroup();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
