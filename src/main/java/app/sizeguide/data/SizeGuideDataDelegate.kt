package app.sizeguide.data

import app.pdp.state2.SizeGuideState
import sizeguide.data.SizingGuideSource

/** A style's size guide for the size-guide sheet, from the sizing-guide service; a failed load is the sheet's error. */
class SizeGuideDataDelegate(private val source: SizingGuideSource) : SizeGuideApi {
    override suspend fun fetchSizeGuideData(itemNumber: String): Result<SizeGuideState> =
        Result.success(source.getSizeGuide(itemNumber).fold({ SizeGuideState.Success(it) }, { SizeGuideState.Error }))
}
