package app.slider;

import kotlin.Unit;
import runtime.Composer;

/**
 * Replays itemRow with the captured scope, data, style and content.
 */
public final class ListRenderAction implements kotlin.jvm.functions.Function2 {
    public final ItemRowScope scope;
    public final ItemRowData data;
    public final ItemRowStyle style;
    public final composition.ComposableLambda content;
    public final int changed;
    public final int defaults;

    public ListRenderAction(ItemRowScope scope, ItemRowData data, ItemRowStyle style, composition.ComposableLambda content,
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
        // changed gets its lowest bit set, and defaults is forwarded unchanged.
        ItemRows.itemRow(this.scope, this.data, this.style, this.content, composer, com.google.protobuf.r1_2.d(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
