/*
 * The restart function for ClickableCardKt.ClickableCard. It captures the click handler, modifier,
 * enabled flag, four packed colors, shape, content padding, content slot and both masks. Each
 * invocation replays them with the stored changed mask plus bit 0. Nothing is recomputed between
 * runs, so a rerun repeats the original card arguments.
 */
package app.ui.buttons;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import f2.ContentPadding;

import androidx.compose.ui.graphics.Shape;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;

// Recomposes ClickableCardKt.ClickableCard with the captured arguments.
public final class ToggleButtonLambda implements Function2 {
    public final Function0 onClick;
    public final Modifier modifier;
    /**
     * Only forwarded. This class never branches on it.
     */
    public final boolean enabled;
    /**
     * The four colors are packed longs, passed as container, content, disabled container, disabled
     * content.
     */
    public final long containerColor;
    public final long contentColor;
    public final long disabledContainerColor;
    public final long disabledContentColor;
    public final Shape layoutSpec;
    /**
     * Passed through unchanged.
     */
    public final ContentPadding contentPadding;
    public final Function2 content;
    public final int changedMask;
    public final int defaultMask;

    /**
     * The changed argument is checked for type only. changedMask gets bit 0 forced on before
     * RecomposeScopeImplKt.updateChangedFlags, so 12 becomes 13. It goes to ClickableCard with the captured defaultMask.
     */
    @Override
    public Object invoke(Object composer, Object changed) {
        Composer composer2 = (Composer) composer;
        ((Integer) changed).intValue();
        int updatedChangedMask = RecomposeScopeImplKt.updateChangedFlags(this.changedMask | 1);
        // Ten captured values come first, then the composer and masks. Four adjacent longs share
        // one type, so reordering them would compile without error.
        ClickableCardKt.ClickableCard(this.onClick, this.modifier, this.enabled, this.containerColor, this.contentColor, this.disabledContainerColor, this.disabledContentColor, this.layoutSpec, this.contentPadding, this.content, composer2, updatedChangedMask, this.defaultMask);
        return Unit.INSTANCE;
    }

    /**
     * The twelve parameters are stored in declaration order.
     */
    public ToggleButtonLambda(Function0 onClick, Modifier modifier, boolean enabled, long containerColor, long contentColor, long disabledContainerColor, long disabledContentColor, Shape layoutSpec, ContentPadding contentPadding, Function2 content, int changedMask, int defaultMask) {
        this.onClick = onClick;
        this.modifier = modifier;
        this.enabled = enabled;
        this.containerColor = containerColor;
        this.contentColor = contentColor;
        this.disabledContainerColor = disabledContainerColor;
        this.disabledContentColor = disabledContentColor;
        this.layoutSpec = layoutSpec;
        this.contentPadding = contentPadding;
        this.content = content;
        this.changedMask = changedMask;
        this.defaultMask = defaultMask;
    }
}
