/*
 * Reloads one bundle style by fetching its configuration with the selection key and merging it
 * into the view model. It reorders the colours to follow the previous active style and stores the
 * new configuration. It then updates that style's fit, colour and size selections, makes it active
 * and refreshes the UI. On success it also loads the banner, fetches recommendations and sends
 * analytics. On failure it logs the error and still loads the banner.
 */
package totalplatform.features.pdp.viewmodel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.recommendations.model.RecommendationPlacement
import app.compose.Selection as Selection2
import app.compose.findSelection
import app.compose.sortByOrder
import app.dranoto.BundleFieldSelector
import app.dranoto.StyleSelections
import timber.log.Timber

class ReloadStyleCoroutine(
    private val model: BundlePdpViewModel,
    private val selectionKey: String,
    private val styleNumber: String,
) {
    suspend fun CoroutineScope.run() {
        val result = model.productDataAgent.fetchStoryByName(selectionKey)
        result.onSuccess { newStyleConfig ->
            val colorOptions = newStyleConfig.colorOptions
            val sizeOptions = newStyleConfig.sizeOptions
            val previousColor = model.activeStyleConfiguration?.colorOptions.orEmpty()
            // The colours are ordered against the active style from before this reload, so this
            // step must run before activeStyleConfiguration is replaced.
            newStyleConfig.colorOptions = colorOptions.sortByOrder(previousColor, BundleFieldSelector())
            model.updateBundleConfiguration(styleNumber, newStyleConfig)
            // The key is the style number of the style being reloaded, which becomes active below.
            val selections = model._styleSelections.getOrPut(styleNumber) { StyleSelections() }
            selections.apply {
                selectedFit = findSelection(selectionKey, newStyleConfig.fitOptions)
                selectedColor = findSelection(selectionKey, newStyleConfig.colorOptions)
                // Unless there is exactly one size, the earlier size choice is kept as it is.
                if (sizeOptions.count() == 1) selectedSize = Selection2.Selected(sizeOptions.single())
            }
            val newActiveStyleConfig = model.bundleConfiguration
                ?.styleConfigurations
                ?.find { it.styleNumber == styleNumber }
            // This becomes null if the updated bundle has no style with this number.
            model.activeStyleConfiguration = newActiveStyleConfig
            model.refreshUiState()

            // launch returns at once, so the recommendation fetch below does not wait for the
            // banner to load.
            launch { model.getCmsBanner() }

            // This local shadows the constructor's styleNumber and holds the metadata item number
            // instead.
            val styleNumber = model.getMetadataStyleConfiguration()?.formattedItemNumber
            val department = model.getMetadataStyleConfiguration()?.department
            model.recommendationsDelegate.fetchRecommendationsForPage(
                RecommendationPlacement.PDP,
                styleNumber,
                department,
            )

            model.sendPdpAppearAnalytics()
            model.sendFenvoDexViewItemEvent()
        }
        result.onFailure { error ->
            Timber.tag("PdpViewModel")
            Timber.e(error)
            launch { model.getCmsBanner() }
        }
    }
}
