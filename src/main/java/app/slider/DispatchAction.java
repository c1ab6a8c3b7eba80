/*
 * Serves two composable replays from one class, chosen by kind. Kind 0 re-runs Surfaces.indicator
 * with an interaction source and a shape; any other value re-runs validFrom with a row scope and a
 * text. Both branches cast the Composer, drop the boxed int and set bit 0 of the shared changed
 * mask.
 */
package app.slider;

import kotlin.Unit;
import androidx.compose.runtime.Composer;

public final class DispatchAction implements kotlin.jvm.functions.Function2 {
    public final int kind;
    /**
     * The type depends on kind: an InteractionSource for 0 and a layout.RowScope otherwise. second
     * is then a Shape or a String.
     */
    public final Object first;
    public final Object second;
    public final int changed;

    public DispatchAction(Object first, int changed, int kind, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // kind must match the types held in first and second, or the casts below throw
        // ClassCastException.
        switch (this.kind) {
            case 0: {
                interaction.InteractionSource interactionSource = (interaction.InteractionSource) this.first;
                androidx.compose.ui.graphics.Shape shape = (androidx.compose.ui.graphics.Shape) this.second;
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                Surfaces.indicator(interactionSource, shape, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            }
            default: {
                layout.RowScope rowScope = (layout.RowScope) this.first;
                String text = (String) this.second;
                Composer composer2 = (Composer) obj;
                ((Number) obj2).intValue();
                app.nextpay.card.NextPayCardKt.validFrom(rowScope, text, composer2, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            }
        }
    }
}
