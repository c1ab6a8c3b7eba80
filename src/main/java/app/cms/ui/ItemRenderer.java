/*
 * Forwards a captured modifier, title, three-step config, three-step calculation and locale
 * provider to ThreeStepViews.OfferCard, together with the Composer it is invoked with.
 */
package app.cms.ui;

import app.cms.modules.ThreeStepConfig;
import cms.dto.CreditBannerCalculations;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import locale.LocaleDataProvider;
import androidx.compose.ui.Modifier;

public final class ItemRenderer implements Function2 {
    public final Modifier icon;
    public final String title;
    public final ThreeStepConfig config;
    /**
     * Despite its name, callback holds the CreditBannerCalculations.ThreeStep given to the
     * constructor, and it is passed to OfferCard in fourth position.
     */
    public final CreditBannerCalculations.ThreeStep callback;
    public final LocaleDataProvider style;
    public final int flags;

    public ItemRenderer(Modifier modifier2, String str, ThreeStepConfig threeStepConfig, CreditBannerCalculations.ThreeStep threeStep, LocaleDataProvider localeDataProvider, int i) {
        this.icon = modifier2;
        this.title = str;
        this.config = threeStepConfig;
        this.callback = threeStep;
        this.style = localeDataProvider;
        this.flags = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The changed value is the stored flags with bit 0 forced on, so 0 becomes 1 and 3 stays
        // 3.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        ThreeStepViews.OfferCard(this.icon, this.title, this.config, this.callback, this.style, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
