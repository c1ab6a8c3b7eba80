/*
 * Wraps EvvoRoViews.StackLayout as a Function2 that holds a multi-teaser module, a three-argument
 * item click handler and the caller's flags.
 */
package app.cms.ui;

import app.cms.modules.MultiTeaserModule;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.Unit;

/**
 * Calls StackLayout again with the captured module and three-argument onItemClick.
 */
public final class PanelRenderer implements Function2 {
    public final EvvoRoViews renderer;
    public final MultiTeaserModule module;
    public final Function3 onItemClick;
    public final int flags;

    public PanelRenderer(EvvoRoViews renderer, MultiTeaserModule module, Function3 onItemClick, int flags) {
        this.renderer = renderer;
        this.module = module;
        this.onItemClick = onItemClick;
        this.flags = flags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // flags | 1 always has bit 0 set. For flags 8, RecomposeScopeImplKt.updateChangedFlags receives 9.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        // The Composer is taken from the first argument. The second is only unboxed, so passing
        // null there throws NullPointerException before StackLayout is reached.
        this.renderer.StackLayout(this.module, this.onItemClick, composer, changed);
        return Unit.INSTANCE;
    }
}
