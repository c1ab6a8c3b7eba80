package app.sync

import kotlinx.coroutines.sync.Mutex

/** A lock that coroutines share: kotlinx.coroutines' Mutex under the name its callers use. */
typealias SyncLock = Mutex

fun newSyncLock(): SyncLock = Mutex()
