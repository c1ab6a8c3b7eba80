/*
 * Holds everything TopBarKt.TitleBar was first called with and replays it when the recompose scope
 * reruns. That covers the modifier, text, start index, two colors, an actions slot, a click
 * handler and the two masks. Each invocation derives a new changed mask from the stored one with
 * bit 0 set and leaves the stored value intact.
 */
package app.ui.buttons;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;

// Recomposes TopBarKt.TitleBar with the captured arguments.
public final class ListItemLambda implements Function2 {
    public final Modifier modifier;
    public final String text;
    /**
     * Forwarded unchanged. Nothing here checks it against the text length.
     */
    public final int startIndex;
    /**
     * containerColor and contentColor are packed color longs, passed in that order.
     */
    public final long containerColor;
    public final long contentColor;
    /**
     * A composable slot. TitleBar decides whether and when to call it.
     */
    public final Function2 actions;
    public final Function0 onClick;
    public final int changedMask;
    public final int defaultMask;

    /**
     * changedArg is unboxed only to check its type. changedMask gets bit 0 set before RecomposeScopeImplKt.updateChangedFlags, so 10
     * becomes 11. Both colors and defaultMask pass through as captured.
     */
    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        int updatedChangedMask = RecomposeScopeImplKt.updateChangedFlags(this.changedMask | 1);
        // This call is positional. Swapping the two long colors here would still compile and would
        // swap them on screen.
        TopBarKt.TitleBar(this.modifier, this.text, this.startIndex, this.containerColor, this.contentColor, this.actions, this.onClick, composer, updatedChangedMask, this.defaultMask);
        return Unit.INSTANCE;
    }

    public ListItemLambda(Modifier modifier, String text, int startIndex, long containerColor, long contentColor, Function2 actions, Function0 onClick, int changedMask, int defaultMask) {
        this.modifier = modifier;
        this.text = text;
        this.startIndex = startIndex;
        this.containerColor = containerColor;
        this.contentColor = contentColor;
        this.actions = actions;
        this.onClick = onClick;
        this.changedMask = changedMask;
        this.defaultMask = defaultMask;
    }
}
