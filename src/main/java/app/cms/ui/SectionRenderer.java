package app.cms.ui;

import app.footer.SollaLix;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

/**
 * Calls FooterText again with the captured config and content.
 */
public final class SectionRenderer implements Function2 {
    public final EvvoRoViews renderer;
    public final SollaLix config;
    public final Function0 content;
    public final int flags;

    public SectionRenderer(EvvoRoViews evvoRoViews, SollaLix sollaLix, Function0 function0, int i) {
        this.renderer = evvoRoViews;
        this.config = sollaLix;
        this.content = function0;
        this.flags = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The low bit is forced on, so flags 0 becomes 1. The incoming Integer is unboxed and not
        // used further.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        this.renderer.FooterText(this.config, this.content, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
