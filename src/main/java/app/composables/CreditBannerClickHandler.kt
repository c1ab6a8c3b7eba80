package app.composables

import androidx.compose.runtime.MutableState

/**
 * The bag's credit banner's click: it turns [expanded] on, and the banner is drawn again in its
 * padded, faded-in form. [id] is the lambda's number among those that R8 merged into this class.
 */
class CreditBannerClickHandler(private val expanded: MutableState<Boolean>, private val id: Int) : () -> Unit {
    override fun invoke() {
        expanded.value = true
    }
}
