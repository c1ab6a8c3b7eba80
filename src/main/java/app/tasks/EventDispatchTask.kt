/*
 * A Runnable that branches on dispatchKind. Kind 0 logs an app event named by label, with the
 * payload as its parameters. Any other kind sends label as an accessibility announcement through
 * the payload manager.
 */
package app.tasks

import android.os.Bundle
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityManager
import app.crash.CrashShield
import com.facebook.FacebookSdk
import com.facebook.appevents.InternalAppEventsLogger

/**
 * 事件调度任务
 */
class EventDispatchTask(
    val label: String,
    val dispatchKind: Int,
    val payload: Any?
) : Runnable {
    override fun run() {
        when (dispatchKind) {
            0 -> {
                // A nullable cast, so a null payload is logged without parameters; a payload of
                // another type throws here, outside the try.
                val target = (payload as Bundle?)
                // When CrashShield reports EventReporter as ignored, the event is dropped.
                if (CrashShield.isIgnored(EventReporter::class.java)) {
                    return
                }
                try {
                    val tracker = InternalAppEventsLogger(FacebookSdk.getApplicationContext(), null)
                    tracker.logEvent(label, target)
                } catch (throwable: Throwable) {
                    // Any failure while logging is handed to CrashShield instead of reaching the
                    // caller.
                    CrashShield.reportCrash(EventReporter::class.java, throwable)
                }
            }

            else -> {
                (payload as AccessibilityManager).let {
                    // The non-null cast above means a null payload throws before this event is
                    // built.
                    val event = AccessibilityEvent.obtain(AccessibilityEvent.TYPE_ANNOUNCEMENT)
                    event.text.add(label)
                    event.contentDescription = label
                    it.sendAccessibilityEvent(event)
                }
            }
        }
    }
}
