/*
 * Wraps EvvoRoViews.FooterText as a Function2 that carries footer data, a help-page navigator and
 * the caller's flags.
 */
package app.cms.ui;

import app.footer.SollaLix;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

/**
 * Calls FooterText again with the captured sollaLix and navigateToHelpPage.
 */
public final class SectionRenderer implements Function2 {
    public final EvvoRoViews renderer;
    public final SollaLix sollaLix;
    public final Function0 navigateToHelpPage;
    public final int flags;

    public SectionRenderer(EvvoRoViews renderer, SollaLix sollaLix, Function0 navigateToHelpPage, int flags) {
        this.renderer = renderer;
        this.sollaLix = sollaLix;
        this.navigateToHelpPage = navigateToHelpPage;
        this.flags = flags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // Bit 0 of flags is set before updateChangedFlags, so 10 becomes 11. A null second
        // argument has already thrown NullPointerException on the unboxing above.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        this.renderer.FooterText(this.sollaLix, this.navigateToHelpPage, composer, changed);
        return Unit.INSTANCE;
    }
}
