/*
 * Holds the arguments for one of two sheets and draws it when invoked with a Composer, choosing by
 * the mode its constructor set. Both modes share the confirm callback, the item list and the item
 * click callback; only the first argument differs.
 */
package app.giftcard.ui;

import app.ui2.ScreenSelectorKt;
import kotlin.Unit;
import giftcard.GiftCardDesignOption;
import java.util.List;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Mode 0, from the design option constructor, shows the option sheet. Mode 1, from the modifier
 * constructor, shows the screen selector. state holds a GiftCardDesignOption or a androidx.compose.ui.Modifier to match.
 */
public final class GiftCardSheetContent2 implements Function2 {
    public final int mode;
    public final Object state;
    public final Function0 onConfirm;
    public final List items;
    public final Function1 onItemClick;

    /**
     * The trailing int is discarded; the mode is fixed to 0 here.
     */
    public GiftCardSheetContent2(GiftCardDesignOption designOption, List items, Function1 onItemClick, Function0 onConfirm, int i) {
        this.mode = 0;
        this.state = designOption;
        this.items = items;
        this.onItemClick = onItemClick;
        this.onConfirm = onConfirm;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.mode) {
            // The option sheet takes option, items, click handler, then confirm, while the screen
            // selector below takes modifier, confirm, items, then click handler, so the shared
            // fields are reordered per branch.
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // Both branches pass the constant 1 through updateChangedFlags; this class
                // captures no flags of its own.
                int updatedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
                GiftCardOptionSheetKt.showOptionSheet((GiftCardDesignOption) this.state, this.items, this.onItemClick, this.onConfirm, composer, updatedFlags);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                int updatedFlags2 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
                ScreenSelectorKt.ShowScreenSelector((androidx.compose.ui.Modifier) this.state, this.onConfirm, this.items, this.onItemClick, composer2, updatedFlags2);
                return Unit.INSTANCE;
        }
    }

    /**
     * The trailing int is discarded here as well.
     */
    public GiftCardSheetContent2(androidx.compose.ui.Modifier modifier, Function0 onConfirm, List items, Function1 onItemClick, int i) {
        this.mode = 1;
        this.state = modifier;
        this.onConfirm = onConfirm;
        this.items = items;
        this.onItemClick = onItemClick;
    }
}
