package app.teaser;

import app.cms.modules.AccordionBannerModule;
import kotlin.Unit;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class SectionFooterLambda implements Function2 {
    public final /* synthetic */ AccordionBannerModule module;
    public final /* synthetic */ Function3 onItemClick;
    public final /* synthetic */ int flags;

    public SectionFooterLambda(AccordionBannerModule module, Function3 onItemClick, int flags) {
        this.module = module;
        this.onItemClick = onItemClick;
        this.flags = flags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        // changedArg must be a non-null Integer for intValue to succeed. The number itself is not used.
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // flags | 1 sets bit 0 of the captured flags, so 2 becomes 3.
        ModuleListKt.moduleContent(this.module, this.onItemClick, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
        return Unit.INSTANCE;
    }
}
