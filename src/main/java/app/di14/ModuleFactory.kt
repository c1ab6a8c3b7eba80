/*
 * Koin definition callback that wraps the tracker the scope resolves for that parameter's type in
 * a new PeltedorEventTracker; the parameters are ignored.
 */
package app.di14

import app.analytics4.PeltedorEventTracker
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ModuleFactory :
    Function2<Scope, ParametersHolder, PeltedorEventTracker> {
    override fun invoke(scope: Scope, params: ParametersHolder): PeltedorEventTracker =
        PeltedorEventTracker(
            tracker = scope.get()
        )
}
