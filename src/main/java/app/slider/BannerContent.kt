/*
 * Renders a text field as a Function2 that Compose calls with the parent composer and change
 * flags. It builds one modifier chain from the caller's modifier, optional label spacing and
 * semantics, error semantics and a minimum size. It then picks the cursor color from the error
 * state and passes a remembered BannerField to a BasicTextField as its decoration box. When the
 * flags report no change and the composer is skipping, the whole group is skipped.
 */
package app.slider

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.error
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.VisualTransformation
import app.textfield.LabelMetrics
import uk.co.welnevio.android.R

/**
 * Content of an outlined text field: pads the field below the label, adds error semantics and a
 * minimum size, and draws a [BasicTextField] decorated by [BannerField].
 */
internal class BannerContent(val modifier: Modifier, val header: (@Composable () -> Unit)?, val isError: Boolean, val colors: ColorBlock, val value: String, val onValueChange: (String) -> Unit, val enabled: Boolean, val readOnly: Boolean, val textStyle: TextStyle, val keyboardOptions: KeyboardOptions, val keyboardActions: KeyboardActions, val singleLine: Boolean, val maxLines: Int, val minLines: Int, val visualTransformation: VisualTransformation, val interactionSource: MutableInteractionSource, val placeholder: @Composable (() -> Unit), val prefix: @Composable (() -> Unit), val suffix: @Composable (() -> Unit), val shape: Shape) : Function2<Composer, Int, Unit> {
    @Composable
    override fun invoke(parent: Composer, changed: Int) {
        // Low two bits equal to 2 mean the caller reports no change. For example, changed = 6
        // gives 6 and 3 = 2, so the body runs only if the composer is not skipping. Changed = 1
        // gives 1 and the body runs.
        if (parent.shouldExecute((changed and 3) != 2, changed and 1)) {
            // Starts as the empty Modifier, so a field without a header adds nothing to the chain.
            var labelModifier: Modifier = Modifier

            if (this.header != null) {
                // Remembered so the same semantics block instance survives recompositions.
                val labelSemantics = remember { ContentLambda() }
                labelModifier = labelModifier
                    .semantics(mergeDescendants = true, properties = labelSemantics)
                    .padding(top = LabelMetrics.halfLabelHeight())
            }

            // The caller's modifier comes first, so the label padding sits inside it.
            var m = this.modifier.then(labelModifier)

            // Read here because the semantics block below is not composable and cannot call
            // stringResource itself.
            val errorMessage = stringResource(R.string.default_error_message)
            m = (if (isError) m.semantics { error(errorMessage) } else m)
                .defaultMinSize(minWidth = TextFieldSizes.minWidth, minHeight = TextFieldSizes.minHeight)

            val cursorColor = if (isError) colors.errorCursorColor else colors.cursorColor

            // The decoration gets the same value, flags, slots, colors and shape as the field, so
            // decoration and input stay in step.
            val decorationBox = rememberComposableLambda(
                -1189274459,
                true,
                BannerField(
                    value,
                    enabled,
                    singleLine,
                    visualTransformation,
                    interactionSource,
                    isError,
                    header,
                    placeholder,
                    prefix,
                    suffix,
                    colors,
                    shape
                ),
            )

            BasicTextField(
                value = value,
                onValueChange = onValueChange,
                modifier = m,
                enabled = enabled,
                readOnly = readOnly,
                textStyle = textStyle,
                keyboardOptions = keyboardOptions,
                keyboardActions = keyboardActions,
                singleLine = singleLine,
                maxLines = maxLines,
                minLines = minLines,
                visualTransformation = visualTransformation,
                interactionSource = interactionSource,
                cursorBrush = SolidColor(cursorColor),
                decorationBox = decorationBox,
            )
        } else {
            parent.skipToGroupEnd()
        }
    }
}
