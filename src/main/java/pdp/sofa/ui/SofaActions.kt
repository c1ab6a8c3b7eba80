/*
 * Builds the sofa action block: a full-width add-to-bag text button above an outlined order-fabric
 * button. Both buttons are at least 44dp tall, 8dp apart and inside 16dp padding.
 * OrderFabricButton picks its shape from the theme corner radius, takes its colours and border
 * from theme locals, and gives its content to SofaSwatchButton. The nullable itemNumber is passed
 * through as that button's label.
 */
package pdp.sofa.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.OutlinedButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import theme.ThemeDimens
import app.theme.ThemeUtils
import ui.actions.ClickAction
import app.ui.buttons.TextButtons
import uk.co.welnevio.android.R

@Composable
fun AddToBagAndSwatch(
    modifier: Modifier = Modifier,
    onAddToBag: () -> Unit,
    onOrderFreeSwatch: () -> Unit,
    itemNumber: String?,
) {
    // The caller's modifier comes first, so its constraints apply before the full width and the
    // 16dp padding.
    Column(
        modifier = modifier.fillMaxWidth().padding(16.dp),
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        TextButtons.TextButton(
            text = stringResource(R.string.btn_add_to_bag),
            onClick = onAddToBag,
            modifier = Modifier.testTag("SOFA_ADD_TO_BAG_TEXT")
                .heightIn(min = 44.dp)
                .fillMaxWidth(),
        )
        // itemNumber may be null. SofaSwatchButton then draws only the order-fabric text.
        OrderFabricButton(
            text = itemNumber,
            onClick = onOrderFreeSwatch,
            modifier = Modifier.testTag("ORDER_FABRIC")
                .heightIn(min = 44.dp)
                .fillMaxWidth(),
        )
    }
}

@Composable
fun OrderFabricButton(modifier: Modifier, text: String?, onClick: () -> Unit) {
    val cornerRadius = ThemeDimens.buttonCornerRadius
    // This is a fixed constant that matches the 44dp minimum height used above. The ratio is taken
    // against it and not against the measured button height.
    val buttonHeight = 44
    // Derives the button shape from the theme corner radius relative to the button height.
    val shape = if (cornerRadius == 0.dp) {
        RectangleShape
    } else {
        // For example, 22dp gives 0.5 and so RoundedCornerShape(50), a 50 percent corner. 44dp
        // gives 1.0 and so CircleShape. 8dp gives about 0.18 and so 8dp corners. The float
        // comparison is exact, so only those exact radii pick the special shapes.
        val ratio = cornerRadius.value / buttonHeight
        if (ratio == 0.5f) {
            RoundedCornerShape(50)
        } else if (ratio == 1.0f) {
            CircleShape
        } else {
            RoundedCornerShape(cornerRadius)
        }
    }
    // Colours come from composition locals, so a theme change recomposes the button with the new
    // values.
    val border = BorderStroke(1.dp, ThemeUtils.LocalColors.current.borderPrimary)
    val colors = ButtonDefaults.outlinedButtonColors(
        containerColor = ThemeUtils.LocalColors.current.buttonBackground,
        contentColor = Color.Transparent,
    )
    // Keyed on onClick, so a new ClickAction is built only when the caller passes a different
    // callback.
    val onButtonClick = remember(onClick) { ClickAction(onClick, 1) }
    OutlinedButton(
        onClick = onButtonClick,
        modifier = modifier,
        enabled = true,
        shape = shape,
        colors = colors,
        border = border,
    ) {
        // this is the OutlinedButton content's RowScope, which SofaSwatchButton needs as its
        // argument.
        SofaSwatchButton(text).invoke(this)
    }
}
