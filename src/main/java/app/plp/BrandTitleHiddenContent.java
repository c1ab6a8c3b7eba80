/*
 * Draws a product's brand name with the same test tag, label style, subtle colour and modifier
 * chain as BrandTitleContent, but under its own pair of replace-group keys, so the composer keeps
 * these groups apart from that class's groups. invoke runs only when the composer says it must. A
 * null or blank brand opens an empty group and draws nothing.
 */
package app.plp;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import androidx.compose.foundation.layout.SizeKt;

import layout.PaddingModifiers;

import androidx.compose.ui.platform.TestTagKt;

import androidx.compose.runtime.Composer;

import strings.StringSearch;

import app.theme.ThemeColors;

import app.theme.ThemeShapes;

import app.theme.ThemeUtils;

import app.text.TextKt;

import androidx.compose.ui.Modifier;

public final class BrandTitleHiddenContent implements Function2 {
    public final String brand;
    public final Modifier modifier;

    public BrandTitleHiddenContent(String str, Modifier modifier) {
        this.brand = str;
        this.modifier = modifier;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int changed = (Integer) obj2;
        // When the low two bits of changed are 2 and the composer allows skipping, the body is
        // skipped and skipToGroupEnd moves past the stored group.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            String str = this.brand;
            if (str != null && !StringSearch.isBlank(str)) {
                composer.startReplaceGroup(-1010825005);
                Modifier tagged = TestTagKt.testTag(Modifier.Companion, "plp-item-brand-title");
                Modifier titleModifier = PaddingModifiers.padding(SizeKt.fillMaxWidth(tagged, 1.0f), 0.0f, 0.0f, 0.0f, 4, 7).then(this.modifier);
                TextKt.Text(str, ((ThemeShapes) composer.consume(ThemeUtils.LocalTypography)).getLabelStyle(), titleModifier, ((ThemeColors) composer.consume(ThemeUtils.LocalColors)).getSubtleText(), 0L, null, 0L, null, null, 0L, 2, false, 1, 0, null, composer, 0, 199680, 221168);
                composer.endReplaceGroup();
            } else {
                // The empty group keeps a group with a branch-specific key in place even when no
                // text is drawn.
                composer.startReplaceGroup(-1010274755);
                composer.endReplaceGroup();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
