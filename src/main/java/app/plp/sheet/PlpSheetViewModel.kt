package app.plp.sheet

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * The filter sheet's own state: which facet it has opened (null lists them all).
 */
class PlpSheetViewModel : ViewModel() {
    private val expandedFacetFlow = MutableStateFlow<String?>(null)
    val expandedFacet: StateFlow<String?> = expandedFacetFlow.asStateFlow()

    fun expand(code: String?) {
        expandedFacetFlow.value = code
    }
}
