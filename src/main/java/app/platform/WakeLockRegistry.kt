package app.platform

import android.os.PowerManager
import java.util.WeakHashMap

/** Tracks wake lock tags. */
object WakeLockRegistry {
    /**
     * Weak keys let each tag entry disappear once its wake lock is garbage collected.
     */
    val wakeLockTags: WeakHashMap<PowerManager.WakeLock, String> = WeakHashMap()
}
