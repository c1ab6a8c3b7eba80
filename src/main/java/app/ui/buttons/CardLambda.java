/*
 * Supplies the restart function for ButtonLayouts.ClickableButton. The constructor captures the
 * content, click handler, modifier, two icon slots, enabled flag, theme spec and both masks.
 * invoke ignores the incoming changed value and calls ClickableButton again with those captures
 * plus a changed mask that has bit 0 set, so a recomposition repeats the original call.
 */
package app.ui.buttons;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import h2.ThemeSpec;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;

// Recomposes ButtonLayouts.ClickableButton with the captured arguments.
public final class CardLambda implements Function2 {
    public final ComposableLambdaImpl content;
    public final Function0 onClick;
    public final Modifier modifier;
    public final Function2 icon;
    public final Function2 trailingIcon;
    /**
     * enabled is captured once. Because the field is final, a different value needs a new
     * instance.
     */
    public final boolean enabled;
    public final ThemeSpec themeSpec;
    public final int changedMask;
    public final int defaultMask;

    /**
     * Only the type of changed is checked. changedMask gets bit 0 set before RecomposeScopeImplKt.updateChangedFlags, so 8 becomes
     * 9. content is passed first, ahead of onClick.
     */
    @Override
    public Object invoke(Object composer, Object changed) {
        Composer composer2 = (Composer) composer;
        ((Integer) changed).intValue();
        int updatedChangedMask = RecomposeScopeImplKt.updateChangedFlags(this.changedMask | 1);
        // The argument order must match ClickableButton's parameter list exactly. Every field is
        // final, so each restart repeats the same values.
        ButtonLayouts.ClickableButton(this.content, this.onClick, this.modifier, this.icon, this.trailingIcon, this.enabled, this.themeSpec, composer2, updatedChangedMask, this.defaultMask);
        return Unit.INSTANCE;
    }

    /**
     * The parameter order matches both the field order and ClickableButton's order, so the mapping
     * is positional throughout.
     */
    public CardLambda(ComposableLambdaImpl content, Function0 onClick, Modifier modifier, Function2 icon, Function2 trailingIcon, boolean enabled, ThemeSpec themeSpec, int changedMask, int defaultMask) {
        this.content = content;
        this.onClick = onClick;
        this.modifier = modifier;
        this.icon = icon;
        this.trailingIcon = trailingIcon;
        this.enabled = enabled;
        this.themeSpec = themeSpec;
        this.changedMask = changedMask;
        this.defaultMask = defaultMask;
    }
}
