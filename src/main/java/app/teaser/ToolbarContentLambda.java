package app.teaser;

import app.cms.modules.ButtonListModule;
import kotlin.Unit;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import androidx.compose.ui.Modifier;

public final class ToolbarContentLambda implements Function2 {
    public final /* synthetic */ Modifier f$0;
    public final /* synthetic */ ButtonListModule f$1;
    public final /* synthetic */ Function3 f$2;
    public final /* synthetic */ int f$3;

    public ToolbarContentLambda(Modifier modifier, ButtonListModule buttonListModule, Function3 function3, int i) {
        this.f$0 = modifier;
        this.f$1 = buttonListModule;
        this.f$2 = function3;
        this.f$3 = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // obj2 must be a non-null Integer or the getClass check throws. Its value is never read.
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // f$3 | 1 forces bit 0 on before the call, so 6 becomes 7 and 7 stays 7.
        ButtonListTeaserKt.ButtonListTeaserRow(this.f$0, this.f$1, this.f$2, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.f$3 | 1));
        return Unit.INSTANCE;
    }
}
