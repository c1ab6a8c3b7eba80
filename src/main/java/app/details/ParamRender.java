/*
 * A function taking a Composer and an int that calls NetworkDetailScreenKt.ShowContentPreview
 * again with a modifier, three strings and two booleans captured at construction.
 */
package app.details;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class ParamRender implements Function2 {
    public final Modifier scope;
    public final String title;
    public final String subtitle;
    public final String hint;
    public final boolean enabled;
    public final boolean visible;

    public ParamRender(final Modifier scope, final String title, final String subtitle, final String hint, final boolean enabled,
                       final boolean visible, int n) {
        this.scope = scope;
        this.title = title;
        this.subtitle = subtitle;
        this.hint = hint;
        this.enabled = enabled;
        this.visible = visible;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        // The caller's int is dropped. The value passed on always comes from RecomposeScopeImplKt.updateChangedFlags(196657).
        o = (Composer)o;
        ((Number)o2).intValue();
        o2 = RecomposeScopeImplKt.updateChangedFlags(196657);
        // Arguments reach ShowContentPreview in constructor order, followed by the Composer and
        // then the flags, so any change to its parameter list must keep this order in step.
        NetworkDetailScreenKt.ShowContentPreview(this.scope, this.title, this.subtitle,
                this.hint, this.enabled, this.visible, (Composer)o, (int)o2);
        return Unit.INSTANCE;
    }
}
