// Bridge: app.slider.rk_2 is androidx.compose.material3.TextKt under its R8 name. Text takes Color and
// TextUnit values, whose JVM names (Text--4IGK_g) Java can't write, so the Java callers keep calling it here.
package app.slider

import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration

object rk_2 {
    /** Text in the R8 form's argument order. The callers set only the text, the colour (0L: unset) and the
     * style; every other argument they leave to Text's default through their default mask. */
    @JvmStatic
    @JvmName("b")
    @Composable
    fun b(
        text: String, modifier: Modifier? = null, color: Long, fontSize: Long, fontWeight: FontWeight?, letterSpacing: Long,
        textDecoration: TextDecoration?, textAlign: TextAlign?, lineHeight: Long, overflow: Int, softWrap: Boolean,
        maxLines: Int, minLines: Int, onTextLayout: ((TextLayoutResult) -> Unit)?, style: TextStyle?,
    ) = Text(text, modifier ?: Modifier, if (color == 0L) Color.Unspecified else Color(color.toULong()), style = style ?: LocalTextStyle.current)
}
