package app.giftcard.ui

import androidx.compose.runtime.MutableState
import giftcard.GiftCardDesignOption

/**
 * Selection change handler: updates the title and description states from the option at the
 * selected index (description "|" separators become line breaks), then notifies [onUpdated].
 */
class SelectedItemUpdater(
    private val options: List<GiftCardDesignOption>,
    private val onUpdated: () -> Unit,
    private val titleState: MutableState<String>,
    private val detailState: MutableState<String>,
) : (Int, String) -> Unit {
    /**
     * The second argument is ignored; only the index is used.
     */
    override fun invoke(selIdx: Int, ignored: String) {
        // An out-of-range index gives empty text instead of throwing.
        titleState.value = options.getOrNull(selIdx)?.title ?: ""
        // " |" is replaced first so a space before a separator is dropped, e.g. "A |B|C" becomes
        // "A\nB\nC".
        detailState.value = (options.getOrNull(selIdx)?.desc ?: "")
            .replace(" |", "\n").replace("|", "\n")
        onUpdated()
    }
}
