/*
 * Restart lambda that renders its captured ItemsCollector again with the captured label in the
 * composer it receives.
 */
package app.compose.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class ItemsLabel implements Function2 {

    /**
     * The flags argument is not stored.
     */
    public ItemsLabel(ItemsCollector items, ContentState label, int flags) {
        this.items = items;
        this.label = label;
    }

    public final ItemsCollector items;
    public final ContentState label;

    @Override
    public final Object invoke(Object p1, Object p2) {

        final Composer composer = (Composer) p1;
        int changed = (Integer) p2;

        // The caller's flags are replaced, so render always receives RecomposeScopeImplKt.updateChangedFlags(1).
        changed = RecomposeScopeImplKt.updateChangedFlags(1);

        items.render(label, composer, changed);

        return Unit.INSTANCE;
    }
}
