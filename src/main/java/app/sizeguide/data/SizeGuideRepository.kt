package app.sizeguide.data

import actions.QuickBuyEvent
import kotlinx.coroutines.flow.Flow

/** The quick-buy events raised on recommendation items, as the sofa page collects them. */
interface SizeGuideRepository {
    fun getStateFlow(): Flow<QuickBuyEvent>

    /** Drops the last event, so a stale one does not reopen the sheet. */
    suspend fun reset()
}
