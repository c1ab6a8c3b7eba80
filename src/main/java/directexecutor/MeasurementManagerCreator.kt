/*
 * Produces a MeasurementManagerDelegate from the context given at construction; the Context
 * argument to invoke is not used.
 */
package directexecutor

import android.adservices.measurement.MeasurementManager
import android.content.Context

class MeasurementManagerCreator(private val context: Context) : (Context) -> MeasurementManagerDelegate {
    override fun invoke(it: Context): MeasurementManagerDelegate = MeasurementManagerDelegate(MeasurementManager.get(context))
}
