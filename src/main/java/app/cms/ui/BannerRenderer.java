/*
 * Wraps a single call to the ContentModule composable of a captured EvvoRoViews as a Function2
 * over a Composer and an Integer. The Integer argument is only cast; the changed value passed on
 * is derived from the stored flags.
 */
package app.cms.ui;

import app.cms.modules.ContentModule;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.Unit;
import app.locale.LocaleDataProvider;

/**
 * Calls EvvoRoViews.ContentModule again with the captured module, onUrlClicked and locale provider.
 */
public final class BannerRenderer implements Function2 {
    public final EvvoRoViews renderer;
    public final ContentModule module;
    public final Function3 onUrlClicked;
    public final LocaleDataProvider localeDataProvider;
    public final int flags;

    public BannerRenderer(EvvoRoViews renderer, ContentModule module, Function3 onUrlClicked, LocaleDataProvider localeDataProvider, int flags) {
        this.renderer = renderer;
        this.module = module;
        this.onUrlClicked = onUrlClicked;
        this.localeDataProvider = localeDataProvider;
        this.flags = flags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // Bit 0 of the stored flags is set before updateChangedFlags. Flags 6 therefore reach it
        // as 7, and an odd value such as 5 passes unchanged.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        this.renderer.ContentModule(this.module, this.onUrlClicked, this.localeDataProvider, composer, changed);
        return Unit.INSTANCE;
    }
}
