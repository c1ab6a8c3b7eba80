/*
 * Calls GiftCardScreens.AlertContent with a stored title, subtitle and click callback, using the
 * mask captured at construction.
 */
package app.giftcard.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class TitledComposable implements Function2 {
    public final String title;
    public final String subtitle;
    public final Function1 onClick;
    public final int flags;

    public TitledComposable(String title, String subtitle, Function1 onClick, int flags) {
        this.title = title;
        this.subtitle = subtitle;
        this.onClick = onClick;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerValue, Object changedValue) {
        Composer composer = (Composer) composerValue;
        ((Integer) changedValue).intValue();
        // Bit 0 is forced on, so stored flags of 2 become 3 before updateChangedFlags.
        int changed = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
        GiftCardScreens.AlertContent(title, subtitle, onClick, composer, changed);
        return Unit.INSTANCE;
    }
}
