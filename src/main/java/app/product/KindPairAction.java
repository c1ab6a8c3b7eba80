/*
 * Two no-argument actions share one class, picked by kind. 0 sends a SizeItem's itemName to a
 * callback, and any other kind hands an update's scope, anchor and forced flag to a ComposerImpl.
 */
package app.product;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import runtime.ComposeUpdate;
import androidx.compose.runtime.ComposerImpl;
import app.size.SizeItem;

// Kind 0 passes the size item's name to the callback; any other kind records a composer update
public final class KindPairAction implements Function0 {
    public final int kind;
    /**
     * A Function1 callback or a ComposerImpl, depending on kind.
     */
    public final Object first;
    /**
     * A SizeItem or a ComposeUpdate, matching the type in first.
     */
    public final Object second;

    public KindPairAction(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                Function1 callback = (Function1) first;
                SizeItem item = (SizeItem) second;
                // Only the itemName field reaches the callback, not the SizeItem itself.
                callback.invoke(item.itemName);
                return Unit.INSTANCE;
            }
            default: {
                ComposerImpl composer = (ComposerImpl) first;
                ComposeUpdate update = (ComposeUpdate) second;
                // The final argument is fixed at true, whatever the update's own fields hold.
                composer.recordUpdate(update.scope, update.anchor, update.forced, true);
                return Unit.INSTANCE;
            }
        }
    }
}
