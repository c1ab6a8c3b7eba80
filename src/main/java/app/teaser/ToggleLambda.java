package app.teaser;

import app.cms.modules.MultiTeaserModule;
import app.cms.modules.Teaser;
import kotlin.Unit;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ToggleLambda implements Function2 {
    public final /* synthetic */ MultiTeaserModule module;
    public final /* synthetic */ Teaser.PictureTeaser teaser;
    public final /* synthetic */ boolean isFirst;
    public final /* synthetic */ boolean isLast;
    public final /* synthetic */ Function3 onItemClick;
    public final /* synthetic */ int changedFlags;
    public final /* synthetic */ int defaultFlags;

    public ToggleLambda(MultiTeaserModule module, Teaser.PictureTeaser teaser, boolean isFirst, boolean isLast, Function3 onItemClick, int changedFlags, int defaultFlags) {
        this.module = module;
        this.teaser = teaser;
        this.isFirst = isFirst;
        this.isLast = isLast;
        this.onItemClick = onItemClick;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        // changedArg must be a non-null Integer or getClass throws. Its value is ignored.
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // Only changedFlags gets bit 0 forced on, so 2 becomes 3. defaultFlags goes unchanged as
        // the last argument.
        int updateChangedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        TeaserModuleKt.renderTeaser(this.module, this.teaser, this.isFirst, this.isLast, this.onItemClick, composer, updateChangedFlags, this.defaultFlags);
        return Unit.INSTANCE;
    }
}
