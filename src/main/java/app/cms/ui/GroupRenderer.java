/*
 * Wraps EvvoRoViews.FooterLayout as a Function2 over a Composer and an Integer. It carries the
 * footer data, a help-page navigator, a one-argument URL handler and the caller's flags.
 */
package app.cms.ui;

import app.footer.SollaLix;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Calls EvvoRoViews.FooterLayout again with the captured footer config, navigateToHelpPage and action
 * handler.
 */
public final class GroupRenderer implements Function2 {
    public final EvvoRoViews renderer;
    public final SollaLix sollaLix;
    public final Function0 navigateToHelpPage;
    public final Function1 onUrlClicked;
    public final int flags;

    /**
     * All fields are final, so one instance hands the same references to FooterLayout on every
     * call.
     */
    public GroupRenderer(EvvoRoViews renderer, SollaLix sollaLix, Function0 navigateToHelpPage, Function1 onUrlClicked, int flags) {
        this.renderer = renderer;
        this.sollaLix = sollaLix;
        this.navigateToHelpPage = navigateToHelpPage;
        this.onUrlClicked = onUrlClicked;
        this.flags = flags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // Sets the low bit of the stored flags before RecomposeScopeImplKt.updateChangedFlags. For example, 4 becomes 5 and 5 stays
        // 5.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        // The Composer comes from the first argument. The second argument is only checked by the
        // Integer cast and plays no part in the changed value.
        this.renderer.FooterLayout(this.sollaLix, this.navigateToHelpPage, this.onUrlClicked, composer, changed);
        return kotlin.Unit.INSTANCE;
    }
}
