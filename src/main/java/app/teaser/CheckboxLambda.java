package app.teaser;

import app.cms.modules.MultiTeaserModule;
import kotlin.Unit;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class CheckboxLambda implements Function2 {
    public final /* synthetic */ MultiTeaserModule module;
    public final /* synthetic */ boolean darkMode;
    public final /* synthetic */ Function3 onItemClick;
    public final /* synthetic */ int flags;

    public CheckboxLambda(MultiTeaserModule module, boolean darkMode, Function3 onItemClick, int flags) {
        this.module = module;
        this.darkMode = darkMode;
        this.onItemClick = onItemClick;
        this.flags = flags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        // changedArg must be a non-null Integer or getClass throws. Its value is not read.
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // flags | 1 forces bit 0 on, so 4 becomes 5.
        ModuleScreenKt.ModuleSection(this.module, this.darkMode, this.onItemClick, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
        return Unit.INSTANCE;
    }
}
