package app.cms.ui;

import app.cms.modules.ExternalContentModule;
import app.cms.modules.ThreeStepConfig;
import cms.dto.CreditBannerCalculations;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.Unit;
import app.locale.LocaleDataProvider;
import androidx.compose.ui.Modifier;

/**
 * Calls ThreeStepView again. The ExternalContentModule goes in as config and the ThreeStepConfig
 * as header.
 */
public final class HeaderRenderer implements Function2 {
    public final EvvoRoViews renderer;
    public final Modifier icon;
    public final ExternalContentModule config;
    public final ThreeStepConfig header;
    public final CreditBannerCalculations.ThreeStep item;
    public final Function3 callback;
    public final LocaleDataProvider style;
    public final int flags;

    public HeaderRenderer(EvvoRoViews evvoRoViews, Modifier modifier2, ExternalContentModule externalContentModule, ThreeStepConfig threeStepConfig, CreditBannerCalculations.ThreeStep threeStep, Function3 function3, LocaleDataProvider localeDataProvider, int i) {
        this.renderer = evvoRoViews;
        this.icon = modifier2;
        this.config = externalContentModule;
        this.header = threeStepConfig;
        this.item = threeStep;
        this.callback = function3;
        this.style = localeDataProvider;
        this.flags = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Bit 0 of flags is forced on, so 16 becomes 17. Each captured field maps one to one onto
        // ThreeStepView's parameters, so keep the order.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        this.renderer.ThreeStepView(this.icon, this.config, this.header, this.item, this.callback, this.style, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
