/*
 * Wraps the view's updateData as a two-argument callback and passes the possibly null data and its
 * request type on unchanged.
 */
package com.fentavio.peltedor.verticalfeed.core

import app.network.request.RequestType
import peltedor.data.PeltedorData

/** @suppress */
internal class DataUpdateHandler(
    private val view: STRVerticalFeedView
) : Function2<PeltedorData?, RequestType, Unit> {

    override fun invoke(data: PeltedorData?, requestType: RequestType) {
        view.updateData(data, requestType)
    }
}
