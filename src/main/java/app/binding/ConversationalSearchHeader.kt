/*
 * Draws the conversational search heading as one horizontally centred row: a 24dp image, an
 * 8dp-wide NavigationLayout, then the heading text. The heading string is also the image's content
 * description, and both the image and the text carry test tags.
 */
package app.binding

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import uk.co.welnevio.android.R
import app.chip.ImageContent
import app.text.StyledText
import app.theme.ThemeUtils.LocalSpacing
import app.chat.NavigationLayout

@Composable
fun SearchHeading(
    heading: String
) {
    // Padding is applied on the start, top and end only, so whatever follows this row starts right
    // at its bottom edge.
    Row(
        modifier = Modifier.fillMaxWidth().padding(start = 16.dp, top = 16.dp, end = 16.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        ImageContent(
            id = R.drawable.n_by_next,
            contentDescription = heading,
            alt = "conversational search heading",
            modifier = Modifier
                .size(24.dp)
                .testTag("PLP_CONVERSATIONAL_SEARCH_GIF_CONTAINER")
        )
        // Only a width is set here, so this element fills the horizontal gap between the image and
        // the text.
        NavigationLayout(modifier = Modifier.width(8.dp))
        // The text style is read from LocalSpacing.current.slotLowerR, so it follows whatever that
        // composition local provides at this point.
        StyledText(
            text = heading,
            style = LocalSpacing.current.slotLowerR,
            modifier = Modifier
                .testTag("PLP_CONVERSATIONAL_SEARCH_TEXT")
        )
    }
}
