/*
 * Packages the full argument list of a TextFieldDecorations.decorationBox call, including the
 * owner instance the method runs on, and replays it with the Composer Compose supplies. invoke
 * casts the Composer, discards the boxed int, sets bit 0 of the captured changed mask and
 * delegates. Any change to decorationBox's parameter order must be mirrored both in the
 * constructor and in the call here.
 */
package app.slider;

import kotlin.Unit;
import androidx.compose.runtime.Composer;

public final class ComposedRenderAction implements kotlin.jvm.functions.Function2 {
    /**
     * Receiver of the replayed call; decorationBox runs as an instance method on it.
     */
    public final TextFieldDecorations owner;
    public final String value;
    /**
     * Passed to decorationBox as-is, like the label, placeholder, icon and supporting-text slots
     * below.
     */
    public final kotlin.jvm.functions.Function2 innerTextField;
    public final boolean enabled;
    public final boolean singleLine;
    public final input.VisualTransformation visualTransformation;
    public final interaction.InteractionSource interactionSource;
    public final boolean isError;
    public final kotlin.jvm.functions.Function2 label;
    public final kotlin.jvm.functions.Function2 placeholder;
    public final kotlin.jvm.functions.Function2 leadingIcon;
    public final kotlin.jvm.functions.Function2 trailingIcon;
    public final kotlin.jvm.functions.Function2 supportingText;
    public final TextFieldColors colors;
    public final layout.PaddingValues contentPadding;
    public final androidx.compose.runtime.internal.ComposableLambdaImpl container;
    /**
     * Changed mask from the original call; invoke sets bit 0 before forwarding it.
     */
    public final int changed;

    public ComposedRenderAction(TextFieldDecorations owner, String value, kotlin.jvm.functions.Function2 innerTextField, boolean enabled,
            boolean singleLine, input.VisualTransformation visualTransformation, interaction.InteractionSource interactionSource,
            boolean isError, kotlin.jvm.functions.Function2 label, kotlin.jvm.functions.Function2 placeholder, kotlin.jvm.functions.Function2 leadingIcon,
            kotlin.jvm.functions.Function2 trailingIcon, kotlin.jvm.functions.Function2 supportingText, TextFieldColors colors,
            layout.PaddingValues contentPadding, androidx.compose.runtime.internal.ComposableLambdaImpl container, int changed) {
        this.owner = owner;
        this.value = value;
        this.innerTextField = innerTextField;
        this.enabled = enabled;
        this.singleLine = singleLine;
        this.visualTransformation = visualTransformation;
        this.interactionSource = interactionSource;
        this.isError = isError;
        this.label = label;
        this.placeholder = placeholder;
        this.leadingIcon = leadingIcon;
        this.trailingIcon = trailingIcon;
        this.supportingText = supportingText;
        this.colors = colors;
        this.contentPadding = contentPadding;
        this.container = container;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // Every parameter is passed by position and several share the Function2 type. If two of
        // those slots are swapped, the code still compiles but each lambda lands in the wrong
        // slot.
        this.owner.decorationBox(this.value, this.innerTextField, this.enabled, this.singleLine, this.visualTransformation, this.interactionSource, this.isError, this.label, this.placeholder, this.leadingIcon, this.trailingIcon, this.supportingText, this.colors, this.contentPadding, this.container, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
