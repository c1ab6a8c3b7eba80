/*
 * Calls ThreeStepViews.ProgressSteps with two captured long values, a three-step calculation and a
 * locale provider, using the Composer from its first argument.
 */
package app.cms.ui;

import cms.dto.CreditBannerCalculations;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import locale.LocaleDataProvider;

public final class TotalRenderer implements Function2 {
    public final long start;
    public final long end;
    public final CreditBannerCalculations.ThreeStep item;
    public final LocaleDataProvider style;
    public final int flags;

    public TotalRenderer(long j, long j2, CreditBannerCalculations.ThreeStep threeStep, LocaleDataProvider localeDataProvider, int i) {
        this.start = j;
        this.end = j2;
        this.item = threeStep;
        this.style = localeDataProvider;
        this.flags = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        // Forces bit 0 of flags on before updateChangedFlags, so 12 becomes 13 and 13 stays 13.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        ThreeStepViews.ProgressSteps(this.start, this.end, this.item, this.style, (Composer) obj, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
