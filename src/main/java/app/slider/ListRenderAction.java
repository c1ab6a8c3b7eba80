/*
 * Captures the scope, data, style and content for one ItemRows.itemRow call and replays that call
 * with the Composer passed to invoke. It forces bit 0 of the stored changed mask and reuses the
 * stored defaults mask.
 */
package app.slider;

import kotlin.Unit;
import androidx.compose.runtime.Composer;

public final class ListRenderAction implements kotlin.jvm.functions.Function2 {
    public final ItemRowScope scope;
    public final ItemRowData data;
    public final ItemRowStyle style;
    public final androidx.compose.runtime.internal.ComposableLambdaImpl content;
    public final int changed;
    public final int defaults;

    public ListRenderAction(ItemRowScope scope, ItemRowData data, ItemRowStyle style, androidx.compose.runtime.internal.ComposableLambdaImpl content,
            int changed, int defaults) {
        this.scope = scope;
        this.data = data;
        this.style = style;
        this.content = content;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // defaults is forwarded unchanged, so each replay resolves the same parameters to their
        // defaults.
        ItemRows.itemRow(this.scope, this.data, this.style, this.content, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
