package app.appcontrol

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Switches that the e-voucher page reads: its design selector shows until a setting hides it.
 */
object FeatureSwitches {
    val designSelectorHidden = MutableStateFlow(false)

    fun isDesignSelectorHidden(): Boolean = designSelectorHidden.value
}
