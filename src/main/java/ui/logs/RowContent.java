/*
 * Restart lambda that calls LogScreen.LogDetailsContent again with the captured padding and
 * content spec when the composer recomposes it.
 */
package ui.logs;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import androidx.compose.foundation.layout.PaddingValues;

import content.ContentSpec;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class RowContent implements Function2 {
    public final ContentSpec $content;
    public final int $$changed;
    public final PaddingValues $state;

    public RowContent(PaddingValues themeSpec, ContentSpec contentSpec, int $i) {
        this.$state = themeSpec;
        this.$content = contentSpec;
        this.$$changed = $i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        // The stored $$changed, with its low bit forced on by | 1, goes through
        // updateChangedFlags; the call's own Integer is read and discarded.
        LogScreen.LogDetailsContent(this.$state, this.$content, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
