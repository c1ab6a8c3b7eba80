/*
 * Wraps the view's loadData as a four-argument callback. Fetched group items, their request type,
 * fetch source and feed session id are passed on unchanged and in the same order.
 */
package com.fentavio.peltedor.verticalfeed.core

import app.network.FetchSource
import app.network.request.RequestType
import peltedor.data.PeltedorGroupItem

/** @suppress */
internal class DataLoadHandler(
    private val view: STRVerticalFeedView
) : Function4<List<PeltedorGroupItem>, RequestType, FetchSource, Long, Unit> {

    override fun invoke(
        groupItems: List<PeltedorGroupItem>,
        requestType: RequestType,
        source: FetchSource,
        verticalFeedSessionId: Long
    ) {
        view.loadData(
            groupItems,
            requestType,
            source,
            verticalFeedSessionId
        )
    }
}
