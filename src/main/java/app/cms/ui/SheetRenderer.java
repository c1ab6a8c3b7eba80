package app.cms.ui;

import app.models.SocialMediaLink;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

/**
 * Calls SocialMediaButton again for one link with its callback.
 */
public final class SheetRenderer implements Function2 {
    public final EvvoRoViews renderer;
    public final SocialMediaLink info;
    public final Function1 callback;
    public final int flags;

    public SheetRenderer(EvvoRoViews evvoRoViews, SocialMediaLink socialMediaLink, Function1 function1, int i) {
        this.renderer = evvoRoViews;
        this.info = socialMediaLink;
        this.callback = function1;
        this.flags = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // flags | 1 feeds RecomposeScopeImplKt.updateChangedFlags. An odd value such as 7 passes through unchanged.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        this.renderer.SocialMediaButton(this.info, this.callback, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
