package app.teaser;

import app.cms.modules.AccordionBannerModule;
import kotlin.Unit;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class SectionContentLambda implements Function2 {
    public final /* synthetic */ AccordionBannerModule f$0;
    public final /* synthetic */ Function3 f$1;
    public final /* synthetic */ int f$2;

    public SectionContentLambda(AccordionBannerModule accordionBannerModule, Function3 function3, int i) {
        this.f$0 = accordionBannerModule;
        this.f$1 = function3;
        this.f$2 = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // obj2 must be a non-null Integer for intValue to succeed. The number itself is not used.
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // f$2 | 1 sets bit 0 of the captured flags, so 4 becomes 5.
        ModuleListKt.moduleScreen(this.f$0, this.f$1, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.f$2 | 1));
        return Unit.INSTANCE;
    }
}
