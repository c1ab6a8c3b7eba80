/*
 * Wraps a single startWork call on the held WorkManager processor as a Runnable. The call uses the
 * stored start-stop token and the optional runtime extras, so an executor can run it later.
 */
package app.platform

import androidx.work.WorkerParameters
import androidx.work.impl.Processor as s_2
import androidx.work.impl.StartStopToken as y_2

class StartWorkRunnable(
    private val processor: s_2,
    private val token: y_2,
    private val runtimeExtras: WorkerParameters.RuntimeExtras?,
) : Runnable {
    override fun run() {
        processor.startWork(token, runtimeExtras)
    }
}
