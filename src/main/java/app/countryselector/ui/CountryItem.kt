/*
 * Draws one country row: a circular flag, the name and, only when selected is true, a language
 * button and a check icon, followed by a divider if showDivider is true. The row keeps no state of
 * its own. Row taps go out through onCountrySelected and language picks through
 * onLanguageSelected, so what it shows depends entirely on the selected and language arguments.
 */
package app.countryselector.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.components.RemoteImage
import app.text.StyledText as AppText
import app.theme.ThemeUtils
import app.models.Country
import app.models.Language
import uk.co.welnevio.android.R

@Composable
internal fun CountryItemRow(
    country: Country,
    selected: Boolean,
    showDivider: Boolean,
    language: Language?,
    onCountrySelected: (Country) -> Unit,
    onLanguageSelected: (Language) -> Unit
) {
    val colors = ThemeUtils.LocalPalette.current

    // The click handler is set before the padding, so the whole padded row takes taps. The 56dp
    // height applies inside the 8dp vertical padding, which makes the row 72dp tall.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onCountrySelected(country) }
            .padding(horizontal = 16.dp, vertical = 8.dp)
            .height(56.dp),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A fixed 32dp square with a 2dp circular border. The flag inside fills it and is clipped
        // to the same circle.
        Box(
            modifier = Modifier
                .width(32.dp)
                .height(32.dp)
                .border(BorderStroke(2.dp, colors.tokenLowerG1()), CircleShape)
        ) {
            RemoteImage(
                country.flagImgURL,
                "Flag of ${country.name}",
                "country_flag",
                Modifier
                    .fillMaxSize()
                    .clip(CircleShape),
                crossfade = false
            )
        }

        // Weight 1f gives the name whatever width is left after the flag and the trailing items. A
        // long name is cut to one line with an ellipsis instead of pushing the check icon out of
        // the row.
        AppText(
            country.name,
            ThemeUtils.LocalSpacing.current.listItemStyle(),
            Modifier.weight(1f),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )

        if (selected) {
            // When no language is selected, the button gets Language.DEFAULT.
            LanguageButton(language ?: Language.DEFAULT, country, onLanguageSelected)
            Icon(
                painter = painterResource(R.drawable.check_s_default),
                contentDescription = "Selected",
                modifier = Modifier
                    .testTag("selectedIcon")
                    .width(24.dp)
                    .height(24.dp),
                tint = colors.tokenLowerC1(),
            )
        }
    }
    // Emitted after the Row rather than inside it, so the divider is not part of the row's padded
    // 56dp content.
    if (showDivider) {
        CountrySpacer()
    }
}
