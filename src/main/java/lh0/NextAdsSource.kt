/*
 * Contract for a source of the next-ads page id, interval and index as StateFlows.
 */
package lh0

import kotlinx.coroutines.flow.StateFlow

interface NextAdsSource {
    suspend fun getNextAdsPageId(sessionId: String)
    fun getIntervalFlow(): StateFlow<Int>
    fun getIndexFlow(): StateFlow<Int>
    fun getPageIdFlow(): StateFlow<String>
    suspend fun resetValues()
}
