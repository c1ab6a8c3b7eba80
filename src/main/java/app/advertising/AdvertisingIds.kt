/*
 * Holds a single shared lock object, created once through newSyncLock.
 */
package app.advertising

import app.sync.SyncLock
import app.sync.newSyncLock

object AdvertisingIds {

    val advertisingIds: SyncLock = newSyncLock()
}
