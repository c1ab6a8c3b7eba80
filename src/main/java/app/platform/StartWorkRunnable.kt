package app.platform

import androidx.work.WorkerParameters
import mc.s_2
import mc.y_2

class StartWorkRunnable(
    private val processor: s_2,
    private val token: y_2,
    private val runtimeExtras: WorkerParameters.RuntimeExtras?,
) : Runnable {
    /**
     * Runtime extras may be null and are passed through unchanged.
     */
    override fun run() {
        processor.h(token, runtimeExtras)
    }
}
