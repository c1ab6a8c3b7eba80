/*
 * Restart lambda that calls ClickableIcon again with the captured modifier, click callback, icon
 * and description resource ids, saved changed flags and default bits.
 */
package app.barcode2;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ScreenSectionWithActionLambda implements Function2 {
    public final Function0 onClick;
    /**
     * Drawable resource id of the icon.
     */
    public final int icon;
    /**
     * String resource id used as the icon's content description.
     */
    public final int contentDescription;
    public final int changed;
    public final int defaults;
    public final Modifier modifier;

    public ScreenSectionWithActionLambda(Modifier modifier, Function0 onClick, int icon, int contentDescription, int changed, int defaults) {
        this.modifier = modifier;
        // Callback run when the icon is clicked.
        this.onClick = onClick;
        this.icon = icon;
        this.contentDescription = contentDescription;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        // The composer is the only value taken from the call, and the Integer argument is only
        // checked.
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // Only changed has its low bit set (2 becomes 3). icon, contentDescription and defaults pass
        // through unchanged, with defaults as the last argument.
        BarcodeScannerScreenKt.ClickableIcon(this.modifier, this.onClick, this.icon, this.contentDescription, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
