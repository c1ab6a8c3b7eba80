package app.teaser;

import app.cms.modules.MultiTeaserModule;
import kotlin.Unit;
import java.util.List;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ItemListLambda implements Function2 {
    public final /* synthetic */ MultiTeaserModule module;
    public final /* synthetic */ List teasers;
    public final /* synthetic */ Function3 onItemClick;
    public final /* synthetic */ int flags;

    public ItemListLambda(MultiTeaserModule module, List teasers, Function3 onItemClick, int flags) {
        this.module = module;
        this.teasers = teasers;
        this.onItemClick = onItemClick;
        this.flags = flags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        // changedArg must be a non-null Integer for intValue to succeed. The number is not used.
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // The captured list is passed on as given. flags | 1 forces bit 0 on, so 4 becomes 5.
        TeaserModuleKt.renderTeasers(this.module, this.teasers, this.onItemClick, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
        return Unit.INSTANCE;
    }
}
