package app.teaser;

import app.cms.modules.ButtonListModule;
import kotlin.Unit;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import androidx.compose.ui.Modifier;

public final class ToolbarContentLambda implements Function2 {
    public final /* synthetic */ Modifier modifier;
    public final /* synthetic */ ButtonListModule module;
    public final /* synthetic */ Function3 onItemClick;
    public final /* synthetic */ int flags;

    public ToolbarContentLambda(Modifier modifier, ButtonListModule module, Function3 onItemClick, int flags) {
        this.modifier = modifier;
        this.module = module;
        this.onItemClick = onItemClick;
        this.flags = flags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        // changedArg must be a non-null Integer or the getClass check throws. Its value is never read.
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // flags | 1 forces bit 0 on before the call, so 6 becomes 7 and 7 stays 7.
        ButtonListTeaserKt.ButtonListTeaserRow(this.modifier, this.module, this.onItemClick, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
        return Unit.INSTANCE;
    }
}
