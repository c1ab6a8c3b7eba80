package app.cms.ui;

import app.footer.SollaLix;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Calls EvvoRoViews.FooterLayout again with the captured footer config, content and action
 * handler.
 */
public final class GroupRenderer implements Function2 {
    public final EvvoRoViews renderer;
    public final SollaLix state;
    public final Function0 content;
    public final Function1 onAction;
    public final int flags;

    public GroupRenderer(EvvoRoViews evvoRoViews, SollaLix sollaLix, Function0 function0, Function1 function1, int i) {
        this.renderer = evvoRoViews;
        this.state = sollaLix;
        this.content = function0;
        this.onAction = function1;
        this.flags = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Sets the low bit of the stored flags before RecomposeScopeImplKt.updateChangedFlags. For example, 4 becomes 5 and 5 stays
        // 5.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        this.renderer.FooterLayout(this.state, this.content, this.onAction, composer, updateChangedFlags);
        return kotlin.Unit.INSTANCE;
    }
}
