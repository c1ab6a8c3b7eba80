/*
 * Copies each design selection from selectedDesignState into validationState as a pair labelled
 * "design". It records the option's name, or an empty string when nothing is selected.
 */
package app.dranoto

import giftcard.GiftCardDesignOption
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

class DesignCollector(private val viewModel: PdpGiftCardViewModel) {

    suspend fun collect() {
        viewModel.selectedDesignState.collect(DesignUpdater(viewModel))
    }

    private class DesignUpdater(private val viewModel: PdpGiftCardViewModel) :
        FlowCollector<GiftCardDesignOption?> {

        override suspend fun emit(value: GiftCardDesignOption?) {
            viewModel.validationState.update {
                it + Pair("design", value?.name ?: "")
            }
        }
    }
}
