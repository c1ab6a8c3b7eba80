package app.compose.ui;

import com.google.protobuf.r1_2;

import kotlin.Unit;

import runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class ItemsLabel implements Function2 {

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

        // The caller's flags are replaced, so render always receives r1_2.d(1).
        changed = r1_2.d(1);

        items.render(label, composer, changed);

        return Unit.INSTANCE;
    }
}
