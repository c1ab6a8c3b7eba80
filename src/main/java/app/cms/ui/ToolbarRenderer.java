/*
 * Holds every argument of EvvoRoViews.ModuleDispatch: a modifier, a content module, a three-step
 * config, credit banner calculations, a three-argument callback, a locale provider and two flag
 * words. It replays the call with the Composer it is invoked with.
 */
package app.cms.ui;

import app.cms.modules.ContentModule;
import app.cms.modules.ThreeStepConfig;
import cms.dto.CreditBannerCalculations;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.Unit;
import locale.LocaleDataProvider;
import androidx.compose.ui.Modifier;

public final class ToolbarRenderer implements Function2 {
    public final EvvoRoViews renderer;
    public final Modifier icon;
    public final ContentModule config;
    public final ThreeStepConfig header;
    public final CreditBannerCalculations state;
    public final Function3 callback;
    public final LocaleDataProvider style;
    public final int flags;
    public final int flags2;

    /**
     * i is stored as flags and i2 as flags2. The two are forwarded in that same order as the last
     * two arguments of ModuleDispatch.
     */
    public ToolbarRenderer(EvvoRoViews evvoRoViews, Modifier modifier2, ContentModule contentModule, ThreeStepConfig threeStepConfig, CreditBannerCalculations creditBannerCalculations, Function3 function3, LocaleDataProvider localeDataProvider, int i, int i2) {
        this.renderer = evvoRoViews;
        this.icon = modifier2;
        this.config = contentModule;
        this.header = threeStepConfig;
        this.state = creditBannerCalculations;
        this.callback = function3;
        this.style = localeDataProvider;
        this.flags = i;
        this.flags2 = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Only flags has bit 0 forced on, so 2 becomes 3. flags2 is forwarded as is in the last
        // position; swapping them changes what RecomposeScopeImplKt.updateChangedFlags receives.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        // The Composer comes from the first argument. The second is only cast, so a non-Integer
        // there throws ClassCastException before anything is drawn.
        this.renderer.ModuleDispatch(this.icon, this.config, this.header, this.state, this.callback, this.style, composer, updateChangedFlags, this.flags2);
        return Unit.INSTANCE;
    }
}
