/*
 * Holds four captured arguments and, when Compose invokes it with a Composer, calls one of two
 * composables with them: id 0 draws CreditBannerGroup and any other id draws PrefetchedItemView.
 * The four slots are untyped, so what each one holds depends on the id. Each branch casts the
 * slots to its own parameter types, and a mismatch fails as a ClassCastException only when invoke
 * runs.
 */
package app.cms.ui;

import androidx.compose.runtime.Composer;
import app.cms.modules.MultiTeaserModule;
import app.peltedor.viewmodel.PeltedorViewState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import locale.LocaleDataProvider;
import prefetch.PrefetchedItem;
import prefetch.PrefetchedItemConfig;
import prefetch.PrefetchedItemViewKt;
import androidx.compose.ui.Modifier;

public final class ProfileSyncCallback implements Function2 {
    // Selects which of the merged lambda bodies runs.
    public final int classId;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    /**
     * The flags argument is not stored; only classId and the four captured objects are kept.
     */
    public ProfileSyncCallback(Object first, Object second, Object third, Object fourth, int flags, int classId) {
        this.classId = classId;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        switch (this.classId) {
            case 0:
                CreditBannerGroupKt.CreditBannerGroup((MultiTeaserModule) this.first, (PeltedorViewState) this.second, (String) this.third, (LocaleDataProvider) this.fourth, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            default:
                PrefetchedItemViewKt.PrefetchedItemView((Function0) this.first, (Modifier) this.second, (PrefetchedItem) this.third, (PrefetchedItemConfig) this.fourth, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }
}
