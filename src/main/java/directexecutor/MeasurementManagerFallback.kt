/*
 * Another thin wrapper handing a platform MeasurementManager to the shared coroutine adapter
 * unchanged.
 */
package directexecutor

import android.adservices.measurement.MeasurementManager
import android.annotation.SuppressLint

@SuppressLint("NewApi", "ClassVerificationFailure")
class MeasurementManagerFallback(measurementManager: MeasurementManager) : MeasurementManagerImplCommon(measurementManager)
