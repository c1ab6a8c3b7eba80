/*
 * Content for an animated-visibility block: a full-width, top-aligned column that shows the
 * conversational heading only when visible is true, with the search banner list below it. A null
 * conversationalHeading is shown as empty text. The same visible flag is also passed on to
 * searchBannerList.
 */
package app.binding

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.plp.searchbanner.ItemNumbersSearchBannerComponent
import app.plp2.SearchBanner

class SearchHeadingVisibility(
    private val visible: Boolean,
    private val searchBanner: SearchBanner,
    private val modifier: Modifier,
    private val onItemClick: (ItemNumbersSearchBannerComponent) -> Unit
) : @Composable AnimatedVisibilityScope.(Composer, Int) -> Unit {
    @Composable
    override fun invoke(scope: AnimatedVisibilityScope, composer: Composer, changed: Int) {
        // The column always fills the width. The constructor's modifier goes to the banner list,
        // not to this column.
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            if (visible) {
                SearchHeading(heading = searchBanner.conversationalHeading.orEmpty())
            }
            searchBannerList(modifier, searchBanner, visible, onItemClick)
        }
    }
}
