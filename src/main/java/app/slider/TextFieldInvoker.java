/*
 * Captures the eighteen arguments of one TextFieldComposable.show call and replays it with the
 * Composer passed to invoke, placed between shape and the value derived from flags. Three
 * Function2 values (leadingContent, trailingContent, placeholder) and three booleans (enabled,
 * singleLine, readOnly) share types. Constructor callers must keep them in the declared order,
 * because a swap compiles without error.
 */
package app.slider;

import kotlin.Unit;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.graphics.Shape;
import keyboard.KeyboardActions;
import keyboard.KeyboardOptions;
import androidx.compose.ui.Modifier;
import render2.TextStyle;
import androidx.compose.runtime.Composer;
import text.TextFieldTextStyle;
import text.TextValue;

public final class TextFieldInvoker implements Function2 {
    /**
     * state is a TextValue passed by reference, so show sees whatever that object holds at invoke
     * time.
     */
    public final TextValue state;
    public final Function1 onValueChange;
    public final Modifier modifier;
    public final boolean enabled;
    /**
     * interaction holds a render2.TextStyle and takes fifth position in the call.
     */
    public final TextStyle interaction;
    public final Function2 leadingContent;
    public final Function2 trailingContent;
    public final Function2 placeholder;
    public final boolean singleLine;
    /**
     * textStyle is a TextFieldTextStyle, a different type from interaction, so the compiler
     * rejects a swap between the two.
     */
    public final TextFieldTextStyle textStyle;
    public final KeyboardOptions keyboardOptions;
    public final KeyboardActions keyboardActions;
    public final boolean readOnly;
    public final int minLines;
    public final int maxLines;
    /**
     * colors is typed as the Compose graphics Shape and shape as TextFieldStyle. They reach show
     * in that order, just before the Composer.
     */
    public final Shape colors;
    public final TextFieldStyle shape;
    public final int flags;

    /**
     * The parameters follow the field order, and invoke passes them on in that order.
     */
    public TextFieldInvoker(final TextValue state, final Function1 onValueChange, final Modifier modifier, final boolean enabled, final TextStyle interaction, final Function2 leadingContent, final Function2 trailingContent, final Function2 placeholder, final boolean singleLine, final TextFieldTextStyle textStyle, final KeyboardOptions keyboardOptions, final KeyboardActions keyboardActions, final boolean readOnly, final int minLines, final int maxLines, final Shape colors, final TextFieldStyle shape, final int flags) {
        this.state = state;
        this.onValueChange = onValueChange;
        this.modifier = modifier;
        this.enabled = enabled;
        this.interaction = interaction;
        this.leadingContent = leadingContent;
        this.trailingContent = trailingContent;
        this.placeholder = placeholder;
        this.singleLine = singleLine;
        this.textStyle = textStyle;
        this.keyboardOptions = keyboardOptions;
        this.keyboardActions = keyboardActions;
        this.readOnly = readOnly;
        this.minLines = minLines;
        this.maxLines = maxLines;
        this.colors = colors;
        this.shape = shape;
        this.flags = flags;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final Composer composer = (Composer)o;
        ((Number)o2).intValue();
        // minLines and maxLines are passed here as plain ints, while ContentSlotsInvoker feeds
        // them through RecomposeScopeImplKt.updateChangedFlags. Only flags is transformed, with bit 0x1 set, so 6 becomes 7 and 7
        // stays 7.
        TextFieldComposable.show(this.state, this.onValueChange, this.modifier, this.enabled, this.interaction, this.leadingContent, this.trailingContent, this.placeholder, this.singleLine, this.textStyle, this.keyboardOptions, this.keyboardActions, this.readOnly, this.minLines, this.maxLines, this.colors, this.shape, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 0x1));
        return Unit.INSTANCE;
    }
}
