/*
 * Draws a full-width strip 44dp tall. The favourites header text is vertically centred in the
 * upper area and a 1dp divider sits at the bottom. The three arguments pass straight through to
 * FavouritesHeader.renderHeader.
 */
package app.favourites4

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.ThemeUtils

object FavouritesFooter {

    @Composable
    fun renderFooter(
        currentLineCount: Int,
        totalLineCount: Int,
        shouldDisplay: Boolean,
    ) {
        Column(
            modifier = Modifier.fillMaxWidth().height(44.dp),
            verticalArrangement = Arrangement.SpaceBetween,
            horizontalAlignment = Alignment.Start,
        ) {
            // weight(1f) gives this box all the height the divider leaves, 43dp of the 44dp, so
            // the divider stays pinned to the bottom edge whatever the text size.
            Box(
                modifier = Modifier.fillMaxWidth().weight(1f).padding(horizontal = 16.dp),
                contentAlignment = Alignment.CenterStart,
            ) {
                // The count part of the header appears only when shouldDisplay is false.
                FavouritesHeader.renderHeader(
                    currentLineCount,
                    totalLineCount,
                    shouldDisplay,
                )
            }

            HorizontalDivider(
                modifier = Modifier.fillMaxWidth().height(1.dp),
                color = ThemeUtils.LocalPalette.current.divider,
            )
        }
    }
}
