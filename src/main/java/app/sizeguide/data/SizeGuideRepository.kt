package app.sizeguide.data

import app.pdp.state.SheetAction
import kotlinx.coroutines.flow.Flow

/**
 * The sheet actions that recommendation tiles send to the product page (quick buy, dismiss).
 */
interface SizeGuideRepository {
    fun getActions(): Flow<SheetAction>

    suspend fun hideSheet()
}
