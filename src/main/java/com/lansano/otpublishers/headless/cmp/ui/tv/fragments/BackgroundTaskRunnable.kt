/*
 * Runs one of three deferred jobs chosen by kind: kind 0 moves accessibility focus to a preference
 * fragment's contentFocusView, kind 1 starts a ContextTask on a new executor, and any other kind
 * executes a request queue runner. The general constructor takes the target and kind directly,
 * while the runner constructor always picks the runner branch.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.fragments

import android.content.Context
import app.requests.Request
import app.requests.RequestQueue
import app.tasks.ContextTask
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

class BackgroundTaskRunnable : Runnable {

    val kind: Int
    val target: Any

    constructor(target: Any, kind: Int) : super() {
        this.kind = kind
        this.target = target
    }

    constructor(runner: RequestQueue.Runner, request: Request) : super() {
        target = runner
        // Always kind 2, so run treats target as the runner.
        kind = 2
    }

    override fun run() {
        // Each branch casts target to the type its kind expects, so a mismatched target throws
        // ClassCastException when the job runs.
        when (kind) {
            0 -> {
                (target as TvPreferenceFragment).contentFocusView!!.performAccessibilityAction(android.view.accessibility.AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS, null)
            }
            // Each run builds a fresh executor with at most one thread and an unbounded queue,
            // then hands it the task.
            1 -> ThreadPoolExecutor(0, 1, 0L, TimeUnit.MILLISECONDS, LinkedBlockingQueue()).execute(ContextTask(target as Context))
            else -> {
                (target as RequestQueue.Runner).execute()
            }
        }
    }
}
