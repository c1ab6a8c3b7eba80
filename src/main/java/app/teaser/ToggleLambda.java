package app.teaser;

import app.cms.modules.MultiTeaserModule;
import app.cms.modules.Teaser;
import kotlin.Unit;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ToggleLambda implements Function2 {
    public final /* synthetic */ MultiTeaserModule f$0;
    public final /* synthetic */ Teaser.PictureTeaser f$1;
    public final /* synthetic */ boolean f$2;
    public final /* synthetic */ boolean f$3;
    public final /* synthetic */ Function3 f$4;
    public final /* synthetic */ int f$5;
    public final /* synthetic */ int f$6;

    public ToggleLambda(MultiTeaserModule multiTeaserModule, Teaser.PictureTeaser pictureTeaser, boolean z, boolean z2, Function3 function3, int i, int i2) {
        this.f$0 = multiTeaserModule;
        this.f$1 = pictureTeaser;
        this.f$2 = z;
        this.f$3 = z2;
        this.f$4 = function3;
        this.f$5 = i;
        this.f$6 = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // obj2 must be a non-null Integer or getClass throws. Its value is ignored.
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Only f$5 gets bit 0 forced on, so 2 becomes 3. f$6 goes unchanged as the last argument.
        int updateChangedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.f$5 | 1);
        int i = this.f$6;
        TeaserModuleKt.renderTeaser(this.f$0, this.f$1, this.f$2, this.f$3, this.f$4, composer, updateChangedFlags, i);
        return Unit.INSTANCE;
    }
}
