/*
 * Function object that forwards each error, with value, to logImageLoadFailure.
 */
package app.chip

class EventLogLambda(val value: String) : (bd.e_2.b_2.b_3) -> Unit {
    override fun invoke(p1: bd.e_2.b_2.b_3) = SensorSettings.logImageLoadFailure(value, error = p1)
}
