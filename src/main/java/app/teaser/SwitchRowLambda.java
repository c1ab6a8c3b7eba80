package app.teaser;

import app.cms.modules.AccordionBannerModule;
import app.cms.modules.Teaser;
import kotlin.Unit;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class SwitchRowLambda implements Function2 {
    public final /* synthetic */ AccordionBannerModule f$0;
    public final /* synthetic */ Teaser f$1;
    public final /* synthetic */ Function3 f$2;
    public final /* synthetic */ int f$3;

    public SwitchRowLambda(AccordionBannerModule accordionBannerModule, Teaser teaser, Function3 function3, int i) {
        this.f$0 = accordionBannerModule;
        this.f$1 = teaser;
        this.f$2 = function3;
        this.f$3 = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // obj2 must be a non-null Integer for intValue to succeed. The number is not used.
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The Teaser is passed on uncast. f$3 | 1 forces bit 0 on, so 0 becomes 1.
        ModuleListKt.itemLayout(this.f$0, this.f$1, this.f$2, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.f$3 | 1));
        return Unit.INSTANCE;
    }
}
