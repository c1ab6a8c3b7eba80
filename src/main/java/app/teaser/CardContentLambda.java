package app.teaser;

import app.cms.modules.MultiTeaserModule;
import kotlin.Unit;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class CardContentLambda implements Function2 {
    public final /* synthetic */ MultiTeaserModule f$0;
    public final /* synthetic */ Function3 f$1;
    public final /* synthetic */ int f$2;

    public CardContentLambda(MultiTeaserModule multiTeaserModule, Function3 function3, int i) {
        this.f$0 = multiTeaserModule;
        this.f$1 = function3;
        this.f$2 = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // obj2 must be a non-null Integer for intValue to succeed. The number is not used.
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // f$2 | 1 forces bit 0 on, so 10 becomes 11.
        TeaserModuleKt.renderModule(this.f$0, this.f$1, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.f$2 | 1));
        return Unit.INSTANCE;
    }
}
