/*
 * Composable body that replays a WasPriceLabel call with the modifier, the three strings and the
 * enabled flag captured at construction, passing along the composer it receives. invoke does not
 * read the incoming changed-flags argument, so the label call happens on every invocation and
 * returns Unit afterwards.
 */
package app.plp;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

public final class ItemDetailsContent implements Function2 {
    public final Modifier modifier;
    public final String primaryText;
    public final String secondaryText;
    public final String tertiaryText;
    public final boolean enabled;

    public ItemDetailsContent(Modifier modifier, String str, String str2, String str3, boolean z, int i) {
        this.modifier = modifier;
        this.primaryText = str;
        this.secondaryText = str2;
        this.tertiaryText = str3;
        this.enabled = z;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // A fixed value goes through RecomposeScopeImplKt.updateChangedFlags instead of the incoming flags, so this call never
        // skips.
        WasPriceLabelKt.WasPriceLabel(this.modifier, this.primaryText, this.secondaryText, this.tertiaryText, this.enabled, composer, RecomposeScopeImplKt.updateChangedFlags(7));
        return Unit.INSTANCE;
    }
}
