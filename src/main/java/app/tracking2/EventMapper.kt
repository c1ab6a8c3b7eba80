/*
 * Defines the conversions the checkout delegate needs: event to WebData to TransactionInfo,
 * details to an items list, and an order value.
 */
package app.tracking2

import app.events2.AnalyticsEvent
import app.events2.TransactionInfo
import app.events2.WebData

interface EventMapper {
    fun convertEvent(event: AnalyticsEvent): WebData?
    fun convertWebData(webData: WebData?): TransactionInfo?
    fun mapItems(map: Map<String, Any?>): List<Map<String, Any?>?>
    fun calculateValue(event: AnalyticsEvent): Double
}
