/*
 * Forwards a captured accordion banner module, parameter map, supplier, view model, title and
 * locale provider to CreditBannerViews.CreditBannerList, with the Composer it is invoked with.
 */
package app.cms.ui;

import app.cms.modules.AccordionBannerModule;
import app.peltedor.viewmodel.PeltedorViewModel;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import java.util.Map;
import kotlin.Unit;
import locale.LocaleDataProvider;

public final class PriceRenderer implements Function2 {
    public final AccordionBannerModule config;
    public final Map params;
    public final Function0 supplier;
    public final PeltedorViewModel source;
    public final String title;
    public final LocaleDataProvider style;

    /**
     * Fields are assigned in the order CreditBannerList takes them, so the stored supplier and
     * view model arrive as its third and fourth arguments.
     */
    public PriceRenderer(AccordionBannerModule accordionBannerModule, Map map, Function0 function0, PeltedorViewModel peltedorViewModel, String str, LocaleDataProvider localeDataProvider, int i) {
        this.config = accordionBannerModule;
        this.params = map;
        this.supplier = function0;
        this.source = peltedorViewModel;
        this.title = str;
        this.style = localeDataProvider;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).getClass();
        // The flag is always RecomposeScopeImplKt.updateChangedFlags(1), so no caller flags are forwarded. The Integer argument is
        // only cast.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        // The first argument is cast to Composer at this call, so a wrong type fails only after
        // updateChangedFlags has run.
        CreditBannerViews.CreditBannerList(this.config, this.params, this.supplier, this.source, this.title, this.style, (Composer) obj, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
