package pdp.sofa.ui

import totalplatform.features.pdp.viewmodel.PdpComponent

/**
 * Exactly one state is current at a time; only Success carries the title and components.
 */
sealed class PdpSofaState{
    /**
     * The Loading State
     */
    data object LoadingState: PdpSofaState()

    /**
     * The Success State with the data values
     */
    data class SuccessState(
        val title: String,
        val items: List<PdpComponent>
    ): PdpSofaState()

    /**
     * The Error State
     */
    data object ErrorState: PdpSofaState()
}
