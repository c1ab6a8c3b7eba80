/*
 * Two-way switch between the size selector and the size guide views. Each case holds string
 * resources for a title and a subtitle, and the two cases use the same labels in swapped roles.
 */
package app.pdp.state2

import androidx.annotation.StringRes
import uk.co.welnevio.android.R

sealed class SizeGuideSelection(
    @StringRes val titleRes: Int,
    @StringRes val subtitleRes: Int,
) {
    data object SizeSelector : SizeGuideSelection(
        titleRes = R.string.choose_size_label,
        subtitleRes = R.string.size_guide_label
    )
    data object SizeGuide : SizeGuideSelection(
        titleRes = R.string.size_guide_label,
        subtitleRes = R.string.choose_size_label
    )

    /**
     * Flips to the other case, so SizeSelector gives SizeGuide. The when covers both sealed cases,
     * so it needs no else branch.
     */
    fun toggle(): SizeGuideSelection = when (this) {
        SizeSelector -> SizeGuide
        SizeGuide -> SizeSelector
    }
}
