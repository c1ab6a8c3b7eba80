/*
 * Holds one of two composable calls, chosen by kind, and runs it when invoked with a Composer and
 * a changed value. Kind 0 calls FavouriteItemsKt.sizeSelectorSection, and any other kind calls
 * TaglineSizeViewKt.TaglineSizeRoot. The fields value, action and other are stored untyped and
 * cast at call time. Their runtime types must therefore match the kind, or invoke throws
 * ClassCastException.
 */
package app.favourites4;

import app.pdp.state.PdpState;
import app.pdp.tagline.TaglineSizeViewKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public final class DualKindAction implements Function2 {
    public final int kind;
    public final Object value;
    public final Function0 action;
    public final Object other;
    public final int flags;

    public DualKindAction(Object value, Function0 action, Object other, final int flags, final int kind) {
        this.kind = kind;
        this.value = value;
        this.action = action;
        this.other = other;
        this.flags = flags;
    }

    @Override
    public Object invoke(final Object composer_object, final Object changed_object) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) composer_object;
                ((Integer) changed_object).intValue();
                // Kind 0 needs value as a String and other as a Modifier.
                FavouriteItemsKt.sizeSelectorSection(RecomposeScopeImplKt.updateChangedFlags(this.flags | 1), (String) this.value, composer, this.action, (Modifier) this.other);
                return Unit.INSTANCE;
            default:
                // Any kind other than 0, such as 1 or -1, lands here and needs value to be a
                // PdpState.Tagline and other to be a Function2.
                PdpState.Tagline tagline = (PdpState.Tagline) this.value;
                Function2 content = (Function2) this.other;
                Composer composer2 = (Composer) composer_object;
                ((Integer) changed_object).intValue();
                // Both branches set bit 0 of flags before updateChangedFlags, so flags 2 forwards
                // as 3 and flags 3 stays 3.
                TaglineSizeViewKt.TaglineSizeRoot(tagline, this.action, content, composer2, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
        }
    }
}
