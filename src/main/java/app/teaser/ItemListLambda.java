package app.teaser;

import app.cms.modules.MultiTeaserModule;
import kotlin.Unit;
import java.util.List;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ItemListLambda implements Function2 {
    public final /* synthetic */ MultiTeaserModule f$0;
    public final /* synthetic */ List f$1;
    public final /* synthetic */ Function3 f$2;
    public final /* synthetic */ int f$3;

    public ItemListLambda(MultiTeaserModule multiTeaserModule, List list, Function3 function3, int i) {
        this.f$0 = multiTeaserModule;
        this.f$1 = list;
        this.f$2 = function3;
        this.f$3 = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // obj2 must be a non-null Integer for intValue to succeed. The number is not used.
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The captured list is passed on as given. f$3 | 1 forces bit 0 on, so 4 becomes 5.
        TeaserModuleKt.renderTeasers(this.f$0, this.f$1, this.f$2, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.f$3 | 1));
        return Unit.INSTANCE;
    }
}
