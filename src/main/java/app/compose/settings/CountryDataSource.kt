/*
 * Shows a full-width, white settings row titled "Country Data Source" whose subtitle names the
 * current source, and hands clicks straight to the caller's callback.
 */
package app.compose.settings

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import search.ui2.TitleRow

@Composable
fun CountryDataSourceSection(
    isEmbedded: Boolean?,
    onCountryDataSourceClicked: () -> Unit,
) {
    val onClick: () -> Unit = onCountryDataSourceClicked
    // Null counts as not embedded: true gives "Embedded", while false or null both give "CDN".
    val subtitle: String = if (isEmbedded == true) {
        "Embedded"
    } else {
        "CDN"
    }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.White, RectangleShape)
    ) {
        TitleRow(
            modifier = Modifier.fillMaxWidth(),
            title = "Country Data Source",
            subtitle = subtitle,
            false,
            onClick = onClick
        )
    }
}
