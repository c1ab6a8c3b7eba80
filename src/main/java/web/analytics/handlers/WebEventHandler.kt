/*
 * Shared contract for web event handlers: handle returns true when it processed the event.
 */
package web.analytics.handlers

import app.events2.AnalyticsEvent

interface WebEventHandler {
  suspend fun handle(event: AnalyticsEvent): Boolean
}
