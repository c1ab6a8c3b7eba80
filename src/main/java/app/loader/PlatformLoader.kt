/*
 * Loads with a Context and DirectExecutor and an optional BagListener; register takes a non-null
 * listener.
 */
package app.loader

import android.content.Context
import app.bag.BagListener
import directexecutor.DirectExecutor

interface PlatformLoader {
    fun load(
        context: Context,
        executor: DirectExecutor,
        listener: BagListener?
    )

    fun register(listener: BagListener)
}
