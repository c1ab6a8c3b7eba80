/*
 * Holds the arguments for animatedSearchBanner so it can be rendered as a two-argument composable
 * lambda taking a Composer and an Integer.
 */
package app.binding;

import banner.SearchBanner;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import androidx.compose.ui.Modifier;

public final class ConfigBinder implements Function2 {
    public final Modifier modifier;
    public final SearchBanner banner;
    public final boolean active;
    public final Function1 onClick;
    public final boolean enabled;

    public ConfigBinder(Modifier modifier, SearchBanner banner, boolean active, Function1 onClick, boolean enabled, int flags) {
        this.modifier = modifier;
        this.banner = banner;
        this.active = active;
        this.onClick = onClick;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // p1 must be the current Composer. The Integer cast on p2 throws if the caller passes
        // anything else, and its value is not read.
        Composer composer = (Composer) p1;
        ((Integer) p2).getClass();
        // The change mask passed on is built from a fixed constant, not from p2 or from the
        // constructor's flags.
        int changed = RecomposeScopeImplKt.updateChangedFlags(3079);
        SearchBannerKt.animatedSearchBanner(this.modifier, this.banner, this.active, this.onClick, this.enabled, composer, changed);
        return Unit.INSTANCE;
    }
}
