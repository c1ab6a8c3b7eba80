/*
 * Replays a PlpScreenKt.TopBanner call as a composable lambda, forwarding the captured layout
 * spec, content module, content lambda and locale provider together with the stored flags.
 */
package app.plp;

import androidx.compose.runtime.Composer;
import app.cms.modules.ContentModule;
import app.layout.LayoutSpec;
import app.locale.LocaleDataProvider;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PriceHistoryContent implements Function2<Composer, Integer, Unit> {
    public final LayoutSpec theme;
    public final ContentModule modifier;
    public final Function2 content;
    public final LocaleDataProvider style;
    /**
     * These are the flags from the original call, and invoke forwards them instead of its changed
     * argument; for example, a stored 0 becomes 1 and a stored 2 becomes 3.
     */
    public final int flags;
    public PriceHistoryContent(LayoutSpec theme, ContentModule modifier, Function2 content, LocaleDataProvider style, int flags) {
        this.theme = theme;
        this.modifier = modifier;
        this.content = content;
        this.style = style;
        this.flags = flags;
    }
    @Override
    public final Unit invoke(Composer composer, Integer changed) {
        // ORing with 1 guarantees that bit 0 is set in the value given to RecomposeScopeImplKt.updateChangedFlags.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        PlpScreenKt.TopBanner(this.theme, this.modifier, this.content, this.style, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
