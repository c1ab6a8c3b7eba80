package app.feed.ui

import kotlin.jvm.internal.Lambda

// Callback that does nothing.
internal object IgnoreBufferEndAction : Lambda<Unit>(0), Function0<Unit> {
    /**
     * A singleton, so every user shares one stateless instance.
     */
    override fun invoke() {}
}
