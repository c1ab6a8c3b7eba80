/*
 * Draws a Material 3 snackbar from the app's own visuals type. The visuals decide the background
 * color from the theme palette and whether an info icon appears. showSnackbar builds the colored,
 * keyboard-aware container and passes the icon, color and message to showMessage. showMessage lays
 * out the row and calls showActions last, so any action or close button sits at the trailing end.
 * Button clicks are forwarded to the SnackbarData, which ends the pending snackbar with the
 * matching result.
 */
package app.chip

import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.isImeVisible
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.SnackbarData
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import app.snackbar2.IconType as AlertLevel
import app.snackbar2.SnackbarData as AlertSnackbarVisuals
import app.theme.ThemeUtils
import app.text.StyledText as AppText
import app.ui.Spacing
import uk.co.welnevio.android.R

@OptIn(ExperimentalLayoutApi::class)
@Composable
fun showSnackbar(
    snackbarData: SnackbarData,
    modifier: Modifier
) {
    // Only snackbars carrying the app's own visuals are rendered here
    val visuals = snackbarData.visuals as? AlertSnackbarVisuals ?: return

    val message = visuals.message
    val iconType = visuals.getIconType()
    // Only the INFO level yields a painter. NONE or a missing level leaves icon null, so
    // showMessage lays out the text with no icon slot.
    val icon = when (iconType) {
        AlertLevel.INFO -> painterResource(R.drawable.information_s_default)
        AlertLevel.NONE -> null
        null -> null
    }

    // The background depends on the visuals subtype and not on the icon level. For example, Error
    // visuals at INFO level show the info icon on the error background.
    val backgroundColor = when (visuals) {
        is AlertSnackbarVisuals.Success -> {
            ThemeUtils.LocalPalette.current.objectSnackbarBackground()
        }
        is AlertSnackbarVisuals.Error -> {
            ThemeUtils.LocalPalette.current.chargeSnackbarBackground()
        }
        is AlertSnackbarVisuals.Information -> {
            ThemeUtils.LocalPalette.current.recoverySnackbarBackground()
        }
        is AlertSnackbarVisuals.Warning -> {
            ThemeUtils.LocalPalette.current.unitSnackbarBackground()
        }
        is AlertSnackbarVisuals.Default -> {
            ThemeUtils.LocalPalette.current.validateSnackbarBackground()
        }
    }

    // The icon, message text, action label and close icon all share this one content color,
    // whatever the visuals subtype.
    val contentColor = ThemeUtils.LocalPalette.current.snackbarContent()
    val ignoreImePadding = false
    // This is read during composition, so the Box recomposes with or without IME padding as the
    // keyboard shows or hides.
    val imeVisible = WindowInsets.isImeVisible

    // The empty tap detector takes taps on the snackbar so they don't fall through to content
    // underneath. The Int passed to RoundedCornerShape is a percent of the smaller side, so a 50
    // dp tall bar gets about 2 dp of corner radius.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .pointerInput(Unit) { detectTapGestures { } }
            // Keep the snackbar above the keyboard unless the visuals opt out
            .then(if (imeVisible && !ignoreImePadding) Modifier.imePadding() else Modifier)
            .background(backgroundColor, RoundedCornerShape(4))
    ) {
        showMessage(icon, contentColor, message, snackbarData)
    }
}

@Composable
fun showMessage(
    icon: Painter?,
    contentColor: Color,
    message: String,
    snackbarData: SnackbarData
) {
    // The text has weight 1f, so it takes whatever width is left after the icon and buttons. Long
    // messages wrap instead of pushing the buttons out of view.
    Row(verticalAlignment = Alignment.CenterVertically) {
        if (icon != null) {
            Icon(
                painter = icon,
                contentDescription = "Alert Icon",
                modifier = Modifier
                    .padding(
                        start = Spacing.SpaceExtraSmall,
                        top = Spacing.SpaceExtraSmall,
                        bottom = Spacing.SpaceExtraSmall
                    )
                    .testTag("SNACKBAR_ICON"),
                tint = contentColor
            )
        }
        AppText(
            text = message,
            style = ThemeUtils.LocalSpacing.current.bodyText(),
            modifier = Modifier
                .weight(1f)
                .padding(Spacing.SpaceExtraSmall)
                .testTag("SNACKBAR_TEXT"),
            color = contentColor,
            fontSize = 14.sp,
            textAlign = TextAlign.Start
        )

        showActions(snackbarData, contentColor)
    }
}

@Composable
private fun showActions(
    snackbarData: SnackbarData,
    contentColor: Color,
) {
    // No action button is drawn when actionLabel is null. A click calls performAction, which ends
    // the snackbar and returns an action-performed result to the code that showed it.
    snackbarData.visuals.actionLabel?.let { actionLabel ->
        TextButton(
            onClick = {
                snackbarData.performAction()
            },
            modifier = Modifier.testTag("SNACKBAR_ACTION_TEXT")
        ) {
            Text(
                text = actionLabel,
                color = contentColor
            )
        }
    }
    // This check is independent of the action label, so a snackbar can show both buttons, one, or
    // neither. Clicking the close icon calls dismiss, which ends the snackbar with a dismissed
    // result.
    if (snackbarData.visuals.withDismissAction) {
        IconButton(
            onClick = {
                snackbarData.dismiss()
            },
            modifier = Modifier.testTag("SNACKBAR_DISMISS_ICON"),
            content = {
                Icon(
                    imageVector = Icons.Filled.Close,
                    contentDescription = null,
                    tint = contentColor
                )
            }
        )
    }
}
