/*
 * Wraps an AnalyticsService in a property named clickId and adds no other behaviour.
 */
package tracking

import app.tracking.AnalyticsService

class ClickIdWrapper(
    val clickId: AnalyticsService
)
