/*
 * Captures every argument of one ProductDetailScreenKt.ProductHeaderSections call and replays them
 * when invoke receives a Composer. Field order, constructor order and call order all differ, so a
 * new argument must be wired in all three places.
 */
package app.giftcard.ui;

import giftcard.GiftCardDesignOption;
import androidx.compose.foundation.layout.PaddingValues;
import layout.u0_2;
import java.util.List;
import java.util.Map;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class DeliveryOptionsContent implements Function2 {
    public final PaddingValues style;
    public final u0_2 modifier;
    public final List options;
    public final Function0 onDismiss;
    public final List choices;
    public final Function1 onChoose;
    public final Map labels;
    public final GiftCardDesignOption selection;
    public final boolean expanded;
    /**
     * Holds the caller's changed mask, which becomes the mask for each replay.
     */
    public final int flags;

    /**
     * Here the trailing int is stored in flags rather than dropped.
     */
    public DeliveryOptionsContent(PaddingValues style, u0_2 modifier, List<GiftCardDesignOption> choices, Function1<? super GiftCardDesignOption, Unit> onChoose, Map<GiftCardDesignOption, String> labels, List<GiftCardDesignOption> options, boolean expanded, GiftCardDesignOption selection, Function0<Unit> onDismiss, int flags) {
        this.style = style;
        this.modifier = modifier;
        this.choices = choices;
        this.onChoose = onChoose;
        this.labels = labels;
        this.options = options;
        this.expanded = expanded;
        this.selection = selection;
        this.onDismiss = onDismiss;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerValue, Object changedValue) {
        Composer composer = (Composer) composerValue;
        ((Number) changedValue).intValue();
        // Bit 0 is forced on before updateChangedFlags, so a stored flags of 4 goes in as 5, and 0
        // goes in as 1.
        int changedMask = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        // The incoming changed int is only unboxed; the mask built above replaces it.
        ProductDetailScreenKt.ProductHeaderSections((this.style), (this.modifier), (this.choices), (this.onChoose), (this.labels), (this.options), (this.expanded), (this.selection), (this.onDismiss), composer, changedMask);
        return Unit.INSTANCE;
    }
}
