/*
 * Passes a captured external content module, view model, title, parameter map and locale provider
 * to CreditBannerViews.CreditCalculatorSection, using the Composer from its first argument.
 */
package app.cms.ui;

import app.cms.modules.ExternalContentModule;
import app.peltedor.viewmodel.PeltedorViewModel;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import java.util.Map;
import kotlin.Unit;
import locale.LocaleDataProvider;

public final class MapRenderer implements Function2 {
    public final ExternalContentModule source;
    public final PeltedorViewModel config;
    public final String title;
    public final Map params;
    public final LocaleDataProvider data;

    public MapRenderer(ExternalContentModule externalContentModule, PeltedorViewModel peltedorViewModel, String str, Map map, LocaleDataProvider localeDataProvider, int i) {
        this.source = externalContentModule;
        this.config = peltedorViewModel;
        this.title = str;
        this.params = map;
        this.data = localeDataProvider;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).getClass();
        // The flag is always RecomposeScopeImplKt.updateChangedFlags(1) and does not depend on stored state. The Integer argument
        // is only cast.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        // The first argument is cast to Composer only at this call, so a wrong type fails after
        // updateChangedFlags has already run.
        CreditBannerViews.CreditCalculatorSection(this.source, this.config, this.title, this.params, this.data, (Composer) obj, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
