/*
 * Stores every argument of GiftCardDetailsSheetKt.GiftCardDetailSheetView, plus two masks, and
 * makes that call again when invoked with a composer. The arguments are submission data, details
 * data, a flag, a modifier provider, three single-argument handlers, a render lambda, a postcode
 * result, a list and a dismiss callback. Both masks pass through updateChangedFlags, but only the
 * first has bit 0 set.
 */
package app.giftcard.ui;

import java.util.List;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import app.dranoto.GiftCardDetailsData;
import app.dranoto.GiftCardDetailsSubmissionData;
import app.dranoto.PostcodeViewModel;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import ux.ModifierProvider;

public final class SubmitButtonComposable implements Function2 {
    public final GiftCardDetailsSubmissionData params;
    public final GiftCardDetailsData style;
    public final boolean flag;
    public final ModifierProvider modifier;
    public final Function1 handler1;
    public final Function1 handler2;
    public final Function2 render;
    public final Function1 handler3;
    public final PostcodeViewModel.PostcodeResult colors;
    public final List items;
    public final Function0 onDismiss;
    /**
     * First mask; invoke ORs in 1, so 8 becomes 9 before updateChangedFlags.
     */
    public final int flags;
    /**
     * Second mask, passed through updateChangedFlags with no extra bits.
     */
    public final int extraFlags;

    public SubmitButtonComposable(GiftCardDetailsSubmissionData params, GiftCardDetailsData style, boolean flag,
                           ModifierProvider modifier, Function1 handler1, Function1 handler2,
                           Function2 render, Function1 handler3, PostcodeViewModel.PostcodeResult colors,
                           List items, Function0 onDismiss, int flags, int extraFlags) {
        this.params = params;
        this.style = style;
        this.flag = flag;
        this.modifier = modifier;
        this.handler1 = handler1;
        this.handler2 = handler2;
        this.render = render;
        this.handler3 = handler3;
        this.colors = colors;
        this.items = items;
        this.onDismiss = onDismiss;
        this.flags = flags;
        this.extraFlags = extraFlags;
    }

    @Override
    public final Object invoke(Object composerValue, Object changedValue) {
        Composer composer = (Composer) composerValue;
        ((Integer) changedValue).getClass();
        int changed = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
        int changed2 = RecomposeScopeImplKt.updateChangedFlags(extraFlags);
        // The argument order must match the constructor's field order exactly. Swapping two of the
        // Function1 handlers would still compile but wire the wrong callbacks.
        GiftCardDetailsSheetKt.GiftCardDetailSheetView(
                params, style, flag, modifier, handler1, handler2, render,
                handler3, colors, items, onDismiss, composer, changed, changed2);
        return Unit.INSTANCE;
    }
}
