package app.cms.ui;

import app.cms.modules.ContentModule;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.Unit;
import app.locale.LocaleDataProvider;

/**
 * Calls EvvoRoViews.ContentModule again with the captured module, callback and locale provider.
 */
public final class BannerRenderer implements Function2 {
    public final EvvoRoViews renderer;
    public final ContentModule config;
    public final Function3 callback;
    public final LocaleDataProvider style;
    public final int flags;

    public BannerRenderer(EvvoRoViews evvoRoViews, ContentModule contentModule, Function3 function3, LocaleDataProvider localeDataProvider, int i) {
        this.renderer = evvoRoViews;
        this.config = contentModule;
        this.callback = function3;
        this.style = localeDataProvider;
        this.flags = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // flags | 1 sets bit 0, so 0 becomes 1. The Integer is only cast, so a non-Integer
        // argument throws.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        this.renderer.ContentModule(this.config, this.callback, this.style, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
