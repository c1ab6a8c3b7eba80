/*
 * Callback contract for a vertical feed view's lifecycle (load, show, dismissal) plus user
 * interactions, analytics events and action clicks; every call names the view it concerns. @Keep
 * keeps it from removal by code shrinking.
 */
package com.fentavio.peltedor.verticalfeed.listener

import androidx.annotation.Keep
import com.fentavio.peltedor.PeltedorDataSource
import com.fentavio.peltedor.analytics.VerticalFeedEvent
import com.fentavio.peltedor.verticalfeed.VerticalFeedGroup
import com.fentavio.peltedor.verticalfeed.VerticalFeedItem
import com.fentavio.peltedor.verticalfeed.VerticalFeedItemComponent
import app.feed.PeltedorVerticalFeedView

@Keep
interface PeltedorVerticalFeedPresenterListener {
    /**
     * Success carries the loaded groups and the data source they came from.
     */
    fun verticalFeedLoaded(
        view: PeltedorVerticalFeedView,
        feedGroupList: List<VerticalFeedGroup>,
        dataSource: PeltedorDataSource
    )

    /**
     * Failures carry only a message, with no groups or data source.
     */
    fun verticalFeedLoadFailed(view: PeltedorVerticalFeedView, errorMessage: String)

    fun verticalFeedShown(view: PeltedorVerticalFeedView)

    fun verticalFeedShowFailed(view: PeltedorVerticalFeedView, errorMessage: String)

    fun verticalFeedDismissed(view: PeltedorVerticalFeedView)

    fun verticalFeedUserInteracted(
        view: PeltedorVerticalFeedView,
        feedGroup: VerticalFeedGroup,
        feedItem: VerticalFeedItem,
        feedItemComponent: VerticalFeedItemComponent
    )

    /**
     * Same origin as verticalFeedUserInteracted, plus the VerticalFeedEvent that occurred.
     */
    fun verticalFeedEvent(
        view: PeltedorVerticalFeedView,
        event: VerticalFeedEvent,
        feedGroup: VerticalFeedGroup,
        feedItem: VerticalFeedItem,
        feedItemComponent: VerticalFeedItemComponent
    )

    fun verticalFeedActionClicked(
        view: PeltedorVerticalFeedView,
        feedItem: VerticalFeedItem
    )
}
