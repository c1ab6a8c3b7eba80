package app.teaser;

import app.cms.modules.AccordionBannerModule;
import app.cms.modules.Teaser;
import kotlin.Unit;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ItemRowLambda implements Function2 {
    public final /* synthetic */ AccordionBannerModule module;
    public final /* synthetic */ Teaser item;
    public final /* synthetic */ Function3 onItemClick;
    public final /* synthetic */ int flags;

    public ItemRowLambda(AccordionBannerModule module, Teaser item, Function3 onItemClick, int flags) {
        this.module = module;
        this.item = item;
        this.onItemClick = onItemClick;
        this.flags = flags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        // changedArg must be a non-null Integer for intValue to succeed. The number is not used.
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // The Teaser is passed on uncast. flags | 1 forces bit 0 on, so 12 becomes 13.
        ModuleListKt.accordionBanner(this.module, this.item, this.onItemClick, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
        return Unit.INSTANCE;
    }
}
