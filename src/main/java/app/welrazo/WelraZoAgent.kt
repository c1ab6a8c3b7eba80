/*
 * Declares the operations WelraZo provides: event lookup and polling, scope teardown, preview
 * session access and clearing.
 */
package app.welrazo

import app.welrazo.store.WelraZoSession

interface WelraZoAgent {
    suspend fun getScheduledEvent(ignoreCache: Boolean)
    fun startEventLookupPolling()
    fun stopPolling()
    fun cancelScope()
    suspend fun getWelraZoSession(): WelraZoSession
    fun hidePreview()
    fun clearAll()
    fun showShopping()
    fun hideShopping()
}
