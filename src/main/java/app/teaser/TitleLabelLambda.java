package app.teaser;

import app.cms.modules.TextStyle;
import kotlin.Unit;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

public final class TitleLabelLambda implements Function2 {
    public final /* synthetic */ String f$0;
    public final /* synthetic */ TextStyle f$1;

    public TitleLabelLambda(String str, TextStyle textStyle, int i) {
        this.f$0 = str;
        this.f$1 = textStyle;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The constant 1 goes through r1_2.d on every call. No captured int feeds it.
        int updateChangedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
        String str = this.f$0;
        ModuleListKt.textLabel(str, this.f$1, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
