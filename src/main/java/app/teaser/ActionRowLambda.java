package app.teaser;

import app.cms.modules.ContentModule;
import app.cms.modules.Teaser;
import kotlin.Unit;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import androidx.compose.ui.Modifier;

public final class ActionRowLambda implements Function2 {
    public final /* synthetic */ Modifier modifier;
    public final /* synthetic */ Teaser.ButtonTeaser item;
    public final /* synthetic */ ContentModule module;
    public final /* synthetic */ Function3 onItemClick;
    public final /* synthetic */ int flags;

    public ActionRowLambda(Modifier modifier, Teaser.ButtonTeaser item, ContentModule module, Function3 onItemClick, int flags) {
        this.modifier = modifier;
        this.item = item;
        this.module = module;
        this.onItemClick = onItemClick;
        this.flags = flags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        // changedArg must be a non-null Integer, checked through getClass. Its value is not read.
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // flags | 1 sets bit 0 of the captured flags, so 8 becomes 9 and 9 stays 9.
        ButtonListTeaserKt.ButtonItem(this.modifier, this.item, this.module, this.onItemClick, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
        return Unit.INSTANCE;
    }
}
