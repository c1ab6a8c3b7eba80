/*
 * Builds the composable content for a sticky brand-section header, showing the section's value as
 * info text but swapping one fixed label for a localized string resource.
 */
package app.brands

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.ui.components.FilterGroup
import app.chip.infoText
import uk.co.welnevio.android.R

// Sticky brand header
fun BrandHeaderLambda(brandHeader: FilterGroup.BrandFilterGroup.BrandEntry.Section):
    @Composable LazyItemScope.(Int) -> Unit = {
        val title = if (brandHeader.value == "Popular Brands") {
            // Only an exact, case-sensitive match on the label triggers the localized replacement.
            stringResource(R.string.plp_filter_popular_brands)
        } else {
            brandHeader.value
        }
        infoText(
            text = title,
            modifier = Modifier,
        )
    }
