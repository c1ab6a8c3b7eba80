/*
 * Composable body that replays a PlpScreen call with the captured text, page type, modifier, theme
 * spec and second string, using the composer it is given. invoke does not read the incoming
 * changed-flags argument, so PlpScreen receives only the fixed flag value passed below, whatever
 * the caller reports.
 */
package app.plp;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import layout.ThemeSpec;

import navigation3.PageType;

import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

public final class ItemPriceContent implements Function2 {
    public final String text;
    public final PageType pageType;
    public final Modifier modifier;
    public final ThemeSpec themeSpec;
    public final String secondaryText;

    public ItemPriceContent(String str, PageType pageType, Modifier modifier, ThemeSpec themeSpec, String str2, int i) {
        this.text = str;
        this.pageType = pageType;
        this.modifier = modifier;
        this.themeSpec = themeSpec;
        this.secondaryText = str2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // A fixed value goes through RecomposeScopeImplKt.updateChangedFlags instead of the incoming flags, so this call never
        // skips.
        PlpScreenKt.PlpScreen(this.text, this.pageType, this.modifier, this.themeSpec, this.secondaryText, composer, RecomposeScopeImplKt.updateChangedFlags(385));
        return Unit.INSTANCE;
    }
}
