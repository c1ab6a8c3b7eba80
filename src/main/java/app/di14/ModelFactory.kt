/*
 * Koin definition callback that builds a PeltedorConfigImpl, with its flags container resolved
 * from the scope by type; the parameters are ignored.
 */
package app.di14

import app.peltedor.PeltedorConfigImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ModelFactory :
    Function2<Scope, ParametersHolder, PeltedorConfigImpl> {
    override fun invoke(scope: Scope, params: ParametersHolder): PeltedorConfigImpl =
        PeltedorConfigImpl(
            flagsContainer = scope.get()
        )
}
