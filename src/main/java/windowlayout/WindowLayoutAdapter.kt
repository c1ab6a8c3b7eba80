/*
 * Keeps per-activity records of layout consumers and tells the sidecar listener when an activity
 * gets its first record or loses its last. load adds a record, or replays a known layout when the
 * activity is already tracked. register removes every record of a consumer. Both run under one
 * lock that all instances share.
 */
package windowlayout

import android.app.Activity
import android.content.Context
import androidx.window.layout.adapter.sidecar.SidecarCompat
import app.loader.PlatformLoader
import directexecutor.DirectExecutor
import layoutinfo.Consumer
import layoutinfo.WindowLayoutInfo
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

internal class WindowLayoutAdapter(sidecarCompat: SidecarCompat?) : PlatformLoader {
    /**
     * Null means there is no sidecar: load answers with an empty layout and register does nothing.
     */
    private val sidecarCallback: ActivityLayoutListener? = sidecarCompat
    private val listeners = CopyOnWriteArrayList<ListenerRecord>()

    init {
        sidecarCompat?.e(SidecarCallbackAdapter())
    }

    override fun load(windowContext: Context, executor: DirectExecutor, consumer: Consumer<WindowLayoutInfo>) {
        val activity = windowContext as? Activity
        if (activity != null) {
            lock.withLock {
                val callback = sidecarCallback
                if (callback == null) {
                    consumer.accept(WindowLayoutInfo(emptyList()))
                    return
                }

                // This is checked before the new record is added, so the new record doesn't count
                // itself.
                val isActivityRegistered = listeners.any { it.activity == activity }
                val newListener = ListenerRecord(activity, executor, consumer)
                listeners.add(newListener)

                // Example: consumer C1 loads activity A, then C2 loads A; only the first call
                // triggers onActivityAdded.
                if (isActivityRegistered) {
                    // Replay the last known layout of this activity to the new listener
                    val lastLayout = listeners.firstOrNull { activity == it.activity }?.lastLayout
                    if (lastLayout != null) {
                        newListener.lastLayout = lastLayout
                        newListener.consumer.accept(lastLayout)
                    }
                } else {
                    callback.onActivityAdded(activity)
                }
            }
        } else {
            // Non-activity contexts get an empty layout at once and are never tracked.
            consumer.accept(WindowLayoutInfo(emptyList()))
        }
    }

    override fun register(consumer: Consumer<WindowLayoutInfo>) {
        lock.withLock {
            val callback = sidecarCallback ?: return
            // Matching is by identity, so an equal but distinct consumer object is not removed.
            val removedElements = listeners.filter { it.consumer === consumer }
            listeners.removeAll(removedElements)

            // Notifies only once no record for that activity remains, for example after both C1
            // and C2 are removed.
            removedElements.forEach { listener ->
                if (listeners.none { it.activity == listener.activity }) {
                    callback.onActivityRemoved(listener.activity)
                }
            }
        }
    }

    private class ListenerRecord(val activity: Activity, executor: DirectExecutor, val consumer: Consumer<WindowLayoutInfo>) {
        var lastLayout: WindowLayoutInfo? = null
    }

    inner class SidecarCallbackAdapter

    companion object {
        private val lock = ReentrantLock()

        @Volatile
        private var instance: WindowLayoutAdapter? = null
    }
}
