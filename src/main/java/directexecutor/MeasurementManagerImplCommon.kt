/*
 * Turns the platform MeasurementManager's callback methods into suspend functions for
 * MeasurementApi. Each forwarding call suspends with suspendCancellableCoroutine and gives the
 * platform a DirectExecutor and a ContinuationOutcomeReceiver built around that continuation. The
 * caller resumes when the platform reports back. The web-source, web-trigger, deletion and
 * app-to-web calls never reach the platform.
 */
package directexecutor

import android.adservices.measurement.MeasurementManager
import android.annotation.SuppressLint
import android.net.Uri
import android.view.InputEvent
import app.measurement.MeasurementApi
import app.lanvomex.ContinuationOutcomeReceiver
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.coroutineScope

@SuppressLint("NewApi", "ClassVerificationFailure")
open class MeasurementManagerImplCommon(private val mMeasurementManager: MeasurementManager) : MeasurementApi(7) {
    /**
     * Suspends until the platform hands the status to the receiver, then returns it as an Int.
     */
    override suspend fun getApiStatus(): Int = suspendCancellableCoroutine {
        mMeasurementManager.getMeasurementApiStatus(DirectExecutor(), ContinuationOutcomeReceiver(it))
    }

    /**
     * A null event is forwarded to the platform unchanged.
     */
    override suspend fun registerSource(uri: Uri, event: InputEvent?): Unit = suspendCancellableCoroutine {
        mMeasurementManager.registerSource(uri, event, DirectExecutor(), ContinuationOutcomeReceiver(it))
    }

    // Always throws a NullPointerException
    override suspend fun registerSource(request: WebSourceRequest): Unit = coroutineScope {
        throw NullPointerException()
    }

    /**
     * Same suspension pattern as registerSource, but a trigger carries only the Uri.
     */
    override suspend fun registerTrigger(uri: Uri): Unit = suspendCancellableCoroutine {
        mMeasurementManager.registerTrigger(uri, DirectExecutor(), ContinuationOutcomeReceiver(it))
    }

    // Always throws a NullPointerException
    suspend fun deleteRegistrations(request: DeletionRequest): Unit = suspendCancellableCoroutine {
        throw NullPointerException()
    }

    // Always throws a NullPointerException
    suspend fun registerWebTrigger(request: WebTriggerRequest): Unit = suspendCancellableCoroutine {
        throw NullPointerException()
    }

    // Always throws a NullPointerException
    suspend fun registerAppToWeb(request: AppToWebRequest): Unit = suspendCancellableCoroutine {
        throw NullPointerException()
    }
}
