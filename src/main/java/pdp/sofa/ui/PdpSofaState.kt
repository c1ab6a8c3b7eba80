package pdp.sofa.ui

import totalplatform.features.pdp.viewmodel.PdpComponent

/**
 * Exactly one state is current at a time; only Success carries the title and components.
 */
sealed class PdpSofaState{
    /**
     * The Loading State
     */
    data object Loading: PdpSofaState()

    /**
     * The Success State with the data values
     */
    data class Success(
        val title: String,
        val components: List<PdpComponent>
    ): PdpSofaState()

    /**
     * The Error State
     */
    data object Error: PdpSofaState()
}
