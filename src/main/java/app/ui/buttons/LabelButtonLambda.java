/*
 * The restart function for ClickableTextKt.ClickableText. It captures the modifier, label, enabled
 * flag, text decoration, paragraph style, line limit, click handler and both masks. Each
 * invocation calls ClickableText again with those values and a changed mask that has bit 0 set.
 * The incoming changed value plays no part in the result.
 */
package app.ui.buttons;

import app.theme.ParagraphTheme;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import androidx.compose.runtime.Composer;

import u5.TextDecorationKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;

// Recomposes ClickableTextKt.ClickableText(modifier, label, enabled, textDecoration, textStyle, maxLines, onClick, composer, mask1, mask2)
public final class LabelButtonLambda implements Function2 {
    public final Modifier modifier;
    public final String label;
    public final boolean enabled;
    /**
     * Typed TextDecorationKt and passed on exactly as captured.
     */
    public final TextDecorationKt textDecoration;
    public final ParagraphTheme textStyle;
    /**
     * Forwarded as is, with no range check here.
     */
    public final int maxLines;
    /**
     * onClick is never invoked here. It is only handed to ClickableText.
     */
    public final Function0 onClick;
    public final int changedMask;
    public final int defaultMask;

    /**
     * changed is unboxed only to check its type. changedMask gets bit 0 set before RecomposeScopeImplKt.updateChangedFlags, so 6
     * becomes 7. textDecoration comes before textStyle here, the reverse of SelectableChipLambda's
     * constructor.
     */
    @Override
    public Object invoke(Object composer, Object changed) {
        Composer composer2 = (Composer) composer;
        ((Integer) changed).intValue();
        int updatedChangedMask = RecomposeScopeImplKt.updateChangedFlags(this.changedMask | 1);
        // The argument order mirrors the fields. Adding a parameter to ClickableText means
        // updating the fields, the constructor and this call together.
        ClickableTextKt.ClickableText(this.modifier, this.label, this.enabled, this.textDecoration, this.textStyle, this.maxLines, this.onClick, composer2, updatedChangedMask, this.defaultMask);
        return Unit.INSTANCE;
    }

    /**
     * The constructor order matches the fields and the ClickableText call.
     */
    public LabelButtonLambda(Modifier modifier, String label, boolean enabled, TextDecorationKt textDecoration, ParagraphTheme textStyle, int maxLines, Function0 onClick, int changedMask, int defaultMask) {
        this.modifier = modifier;
        this.label = label;
        this.enabled = enabled;
        this.textDecoration = textDecoration;
        this.textStyle = textStyle;
        this.maxLines = maxLines;
        this.onClick = onClick;
        this.changedMask = changedMask;
        this.defaultMask = defaultMask;
    }
}
