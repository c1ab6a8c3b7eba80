/*
 * Shows the forced contingency screen. The scaffolded title and description sit in a Box, with a
 * separate column on top that holds an optional full-width primary button anchored to the bottom.
 */
package app.contingency

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.config.ContingencyConfig
import app.theme.ThemeUtils.LocalPalette
import app.ui.buttons.TextButtons
import uk.co.welnevio.android.R

@Composable
internal fun ContingencyLayout(
    modifier: Modifier,
    contingencyConfig: ContingencyConfig,
    onButtonClick: () -> Unit,
) {
    // Box draws its children at the same place, so the button column is drawn over the scaffold's
    // content rather than stacked below it.
    Box(
        modifier = modifier,
    ) {
        ContingencyScaffold(
            modifier = Modifier.testTag("contingency-forced"),
        ) {
            ContingencyForcedContent(config = contingencyConfig)
        }

        // Pushes the optional button to the bottom of the screen
        Column {
            Spacer(modifier = Modifier.weight(1f))

            // When showButton is false, the overlay column holds only the spacer and shows
            // nothing.
            if (contingencyConfig.showButton) {
                // A null buttonText falls back to the download-button resource string.
                val buttonText = contingencyConfig.buttonText
                    ?: stringResource(R.string.UpdateRequiredContingencyDownloadButtonText)
                // Modifier order sets the layout. The 16dp padding comes before background, so it
                // acts as an outer margin. navigationBarsPadding comes after, so the background
                // also covers the navigation-bar inset. The 44dp minimum height applies to the
                // area inside that inset.
                TextButtons.TextButton(
                    onClick = { onButtonClick() },
                    text = buttonText,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(16.dp)
                        .background(LocalPalette.current.backgroundPrimary)
                        .navigationBarsPadding()
                        .testTag("forced-contingency-button")
                        .heightIn(min = 44.dp),
                    isPrimary = true,
                )
            }
        }
    }
}
