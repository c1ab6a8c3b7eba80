package app.sizeguide.data

import actions.QuickBuyEvent
import app.pdp.state.SheetAction
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * The channel between recommendation tiles and the page that shows them: the tiles' sheet
 * actions (quick buy, dismiss) and the quick-buy sheet's events reach the page's view model in
 * the order they were sent; hiding the sheet sends a dismissal.
 */
class RecommendationItemActionDelegate : SizeGuideRepository {
    private val actions = MutableSharedFlow<SheetAction>(extraBufferCapacity = 16)
    private val events = MutableSharedFlow<QuickBuyEvent>(extraBufferCapacity = 16)

    override fun getActions(): Flow<SheetAction> = actions.asSharedFlow()

    /** A tile's action for the page (a quick buy of its item, or a dismissal). */
    suspend fun send(action: SheetAction) = actions.emit(action)

    /** A quick-buy sheet's event for the sofa page. */
    suspend fun send(event: QuickBuyEvent) = events.emit(event)

    override suspend fun hideSheet() = actions.emit(SheetAction.Dismiss)

    override fun getStateFlow(): Flow<QuickBuyEvent> = events.asSharedFlow()
}
