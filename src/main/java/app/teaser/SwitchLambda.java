/*
 * Composable body that renders a MultiTeaserModule through BabyStackKt.renderModule with the
 * captured boolean, click callback and changed flags.
 */
package app.teaser;

import app.cms.modules.MultiTeaserModule;
import kotlin.Unit;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class SwitchLambda implements Function2 {
    public final /* synthetic */ MultiTeaserModule f$0;
    public final /* synthetic */ boolean f$1;
    public final /* synthetic */ Function3 f$2;
    public final /* synthetic */ int f$3;

    public SwitchLambda(MultiTeaserModule multiTeaserModule, boolean z, Function3 function3, int i) {
        this.f$0 = multiTeaserModule;
        this.f$1 = z;
        this.f$2 = function3;
        this.f$3 = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Bit 0 of f$3 is forced on before updateChangedFlags, so 4 becomes 5 and 5 stays 5.
        BabyStackKt.renderModule(this.f$0, this.f$1, this.f$2, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.f$3 | 1));
        return Unit.INSTANCE;
    }
}
