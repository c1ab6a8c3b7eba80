package app.sizeguide.data

import actions.QuickBuyEvent
import app.pdp.state.SheetAction
import kotlinx.coroutines.flow.Flow

/**
 * The sheet actions that recommendation tiles send to the product page (quick buy, dismiss).
 */
interface SizeGuideRepository {
    fun getActions(): Flow<SheetAction>

    suspend fun hideSheet()

    /** The quick-buy sheet's events as the sofa page takes them (an option, the product page, close). */
    fun getStateFlow(): Flow<QuickBuyEvent>
}
