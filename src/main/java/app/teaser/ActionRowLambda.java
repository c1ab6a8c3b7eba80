package app.teaser;

import app.cms.modules.ContentModule;
import app.cms.modules.Teaser;
import kotlin.Unit;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import androidx.compose.ui.Modifier;

public final class ActionRowLambda implements Function2 {
    public final /* synthetic */ Modifier f$0;
    public final /* synthetic */ Teaser.ButtonTeaser f$1;
    public final /* synthetic */ ContentModule f$2;
    public final /* synthetic */ Function3 f$3;
    public final /* synthetic */ int f$4;

    public ActionRowLambda(Modifier modifier, Teaser.ButtonTeaser buttonTeaser, ContentModule contentModule, Function3 function3, int i) {
        this.f$0 = modifier;
        this.f$1 = buttonTeaser;
        this.f$2 = contentModule;
        this.f$3 = function3;
        this.f$4 = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // obj2 must be a non-null Integer, checked through getClass. Its value is not read.
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // f$4 | 1 sets bit 0 of the captured flags, so 8 becomes 9 and 9 stays 9.
        ButtonListTeaserKt.ButtonItem(this.f$0, this.f$1, this.f$2, this.f$3, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.f$4 | 1));
        return Unit.INSTANCE;
    }
}
