package app.sizeguide.data

import app.pdp.state2.SizeGuideState

/** Fetches a style's size guide as the state the size-guide sheet shows. */
interface SizeGuideApi {
    suspend fun fetchSizeGuideData(itemNumber: String): Result<SizeGuideState>
}
