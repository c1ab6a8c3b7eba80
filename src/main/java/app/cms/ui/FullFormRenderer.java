/*
 * Holds every argument of CreditBannerViews.CreditBannerScreen in final fields and passes them on
 * with the Composer it is invoked with. The fields keep the order the screen takes its arguments
 * in, so the constructor and the call line up one for one.
 */
package app.cms.ui;

import app.peltedor.viewmodel.PeltedorViewModel;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import java.util.Map;
import kotlin.Unit;
import locale.LocaleDataProvider;
import androidx.compose.ui.Modifier;

public final class FullFormRenderer implements Function2 {
    public final String title;
    public final String subtitle;
    public final Map params;
    public final Modifier icon;
    public final String message;
    public final LocaleDataProvider style;
    public final Function0 action;
    public final Function0 secondary;
    public final PeltedorViewModel config;
    public final int flags;
    public final int flags2;

    /**
     * i is stored as flags and i2 as flags2. Only flags is later adjusted; flags2 is forwarded as
     * given.
     */
    public FullFormRenderer(String str, String str2, Map map, Modifier modifier2, String str3, LocaleDataProvider localeDataProvider, Function0 function0, Function0 function02, PeltedorViewModel peltedorViewModel, int i, int i2) {
        this.title = str;
        this.subtitle = str2;
        this.params = map;
        this.icon = modifier2;
        this.message = str3;
        this.style = localeDataProvider;
        this.action = function0;
        this.secondary = function02;
        this.config = peltedorViewModel;
        this.flags = i;
        this.flags2 = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).getClass();
        // Only flags has bit 0 forced on before updateChangedFlags, so 8 becomes 9 and 9 stays 9.
        // flags2 goes through unchanged as the last argument.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        // The first argument is cast to Composer at this call, so anything else throws
        // ClassCastException here.
        CreditBannerViews.CreditBannerScreen(this.title, this.subtitle, this.params, this.icon, this.message, this.style, this.action, this.secondary, this.config, (Composer) obj, updateChangedFlags, this.flags2);
        return Unit.INSTANCE;
    }
}
