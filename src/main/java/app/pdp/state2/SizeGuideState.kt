/*
 * Size guide loading states, where Success holds guide data and Zendesk holds only a URL.
 */
package app.pdp.state2

import app.providers.SizingGuide as SizeGuide

sealed class SizeGuideState {
    data object Idle : SizeGuideState()
    data object Loading : SizeGuideState()
    data object Error : SizeGuideState()
    data class Success(val sizeGuide: SizeGuide) : SizeGuideState()
    data class Zendesk(val url: String) : SizeGuideState()
}
