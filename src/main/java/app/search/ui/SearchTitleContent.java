/*
 * Holds four render arguments and, when invoked with a composer, forwards them together with
 * constant flags, returning Unit.
 */
package app.search.ui;

import kotlin.Unit;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.compose.foundation.layout.PaddingValues;

/**
 * Replays ZenmeBexScreenKt.renderZenmeBex with the captured modifier, title, subtitle and theme.
 */
public final class SearchTitleContent implements Function2 {
    public final Modifier modifier;
    public final String title;
    public final String subtitle;
    /**
     * Padding values forwarded as the fourth render argument.
     */
    public final PaddingValues themeSpec;

    public SearchTitleContent(Modifier modifier, String title, String subtitle, PaddingValues themeSpec, int flags) {
        this.modifier = modifier;
        this.title = title;
        this.subtitle = subtitle;
        this.themeSpec = themeSpec;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        ((Number) changedObject).intValue();
        // Unlike the sibling lambdas this passes 7, with bits 0 to 2 set, rather than 1; the
        // changedObject value is only cast and has no effect.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(7);
        ZenmeBexScreenKt.renderZenmeBex(this.modifier, this.title, this.subtitle, this.themeSpec, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
