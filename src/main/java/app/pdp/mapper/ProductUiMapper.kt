package app.pdp.mapper

import sofa.models.SofaChangeItemDetails
import sofa.models.SofaConfiguration
import totalplatform.features.pdp.viewmodel.PdpComponent

/** Turns a loaded sofa configuration into the page's components and its change summary. */
interface ProductUiMapper {
    fun toUiState(sofaConfiguration: SofaConfiguration): SofaChangeItemDetails

    fun loadItems(sofaConfiguration: SofaConfiguration, sofaFlags: SofaFlags, shareItemUrl: String?): ArrayList<PdpComponent>
}
