/*
 * Koin definition function that returns the one MainActivity it was built with, whatever scope or
 * parameters arrive.
 */
package app.feature

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import uk.co.welnevio.android.MainActivity

class ActivityProvider(private val activity: MainActivity) : (Scope, ParametersHolder) -> MainActivity {
    override fun invoke(single: Scope, it: ParametersHolder): MainActivity {
        return activity
    }
}
