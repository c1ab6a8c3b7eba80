/*
 * Wraps xe_2.a as a themed text field. It fills in defaults for style, shape, colours and keyboard
 * settings, then forwards every argument unchanged except style, of which only textStyle is passed
 * on. The default style default reads LocalSpacing at call time, and the default shape is derived
 * from the theme corner radius by textFieldShape.
 */
package app.chip

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp
import app.pdp.state2.WelviZa
import app.theme.ThemeDimens
import app.theme.ThemeUtils
import app.slider.ck_2
import app.slider.xe_2

@Composable
fun TextField(
    modifier: Modifier,
    value: String,
    enabled: Boolean = true,
    isError: Boolean = false,
    onValueChange: (String) -> Unit,
    placeholder: (@Composable () -> Unit)? = null,
    leadingIcon: (@Composable () -> Unit)? = null,
    trailingIcon: (@Composable () -> Unit)? = null,
    style: WelviZa = ThemeUtils.LocalSpacing.current.textFieldStyle,
    singleLine: Boolean = true,
    readOnly: Boolean = false,
    shape: Shape = textFieldShape(),
    colors: ck_2 = com.lansano.otpublishers.headless.Internal.Network.m_2.b(),
    keyboardActions: q2.v1_2 = q2.v1_2.b,
    keyboardOptions: q2.w1_2 = q2.w1_2.e
) {
    xe_2.a(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier,
        enabled = enabled,
        readOnly = readOnly,
        textStyle = style.textStyle,
        placeholder = placeholder,
        leadingIcon = leadingIcon,
        trailingIcon = trailingIcon,
        isError = isError,
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        singleLine = singleLine,
        shape = shape,
        colors = colors
    )
}

// Shape for the theme's corner radius, measured against a 44dp field height
private fun textFieldShape(): Shape {
    // A zero radius gives square corners through RectangleShape.
    val cornerRadius = ThemeDimens.cornerRadius
    return if (cornerRadius == 0.dp) {
        RectangleShape
    } else {
        // Dividing Dp by Dp yields a plain Float. A 22dp radius gives 0.5, which becomes a 50
        // percent rounded shape. 44dp gives 1.0, which becomes CircleShape. 8dp gives about 0.18
        // and keeps its exact 8dp radius.
        val ratio = cornerRadius / 44.dp
        // The comparisons use exact float equality, so only radii of exactly 22dp or 44dp take the
        // special shapes.
        if (ratio == 0.5f) {
            RoundedCornerShape(50)
        } else if (ratio == 1.0f) {
            CircleShape
        } else {
            RoundedCornerShape(cornerRadius)
        }
    }
}
