/*
 * Passes a captured name and two long values to ThreeStepViews.OfferBanner, along with the
 * Composer and a changed value derived from flags.
 */
package app.cms.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class TitleRenderer implements Function2 {
    public final String name;
    public final long start;
    public final long end;
    public final int flags;

    public TitleRenderer(String str, long j, long j2, int i) {
        this.name = str;
        this.start = j;
        this.end = j2;
        this.flags = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        // flags | 1 guarantees an odd value for RecomposeScopeImplKt.updateChangedFlags.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        // For flags 2, OfferBanner receives updateChangedFlags(3).
        ThreeStepViews.OfferBanner(this.name, this.start, this.end, (Composer) obj, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
