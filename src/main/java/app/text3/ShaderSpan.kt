/*
 * Text span that applies an alpha and a brush-derived shader on each draw. The shader comes from a
 * derived state, so its current value is read at every updateDrawState.
 */
package app.text3

import android.graphics.Shader
import android.text.TextPaint
import android.text.style.CharacterStyle
import android.text.style.UpdateAppearance
import e4.ColourValue
import f4.Brush
import app.task.DeferredSupplier
import app.util2.LocaleCompose
import k3.DerivedState
import k3.SnapshotMutableState
import n00.ChatStyle

class ShaderSpan(val brush: Brush, val alpha: Float) : CharacterStyle(), UpdateAppearance {
    val shader: DerivedState<Shader?>
    val colour: SnapshotMutableState<ColourValue> =
        LocaleCompose.createMutableState(ColourValue(9205357640488583168L))

    init {
        // Runs after the colour initializer, so colour is already set when this instance is handed
        // to the supplier.
        shader = LocaleCompose.createDefaultLocalSaver(DeferredSupplier(this, 1))
    }

    override fun updateDrawState(textPaint: TextPaint) {
        ChatStyle.applyAlpha(
            textPaint,
            alpha,
        )
        textPaint.shader = shader.value
    }
}
