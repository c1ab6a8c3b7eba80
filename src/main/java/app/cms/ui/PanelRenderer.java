package app.cms.ui;

import app.cms.modules.MultiTeaserModule;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.Unit;

/**
 * Calls StackLayout again with the captured module and three-argument callback.
 */
public final class PanelRenderer implements Function2 {
    public final EvvoRoViews renderer;
    public final MultiTeaserModule config;
    public final Function3 callback;
    public final int flags;

    public PanelRenderer(EvvoRoViews evvoRoViews, MultiTeaserModule multiTeaserModule, Function3 function3, int i) {
        this.renderer = evvoRoViews;
        this.config = multiTeaserModule;
        this.callback = function3;
        this.flags = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // flags | 1 always has bit 0 set. For flags 8, RecomposeScopeImplKt.updateChangedFlags receives 9.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        this.renderer.StackLayout(this.config, this.callback, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
