/*
 * Koin definition callback that ignores its scope and parameters and returns a new ChunkBuilder on
 * every call.
 */
package app.di14

import app.tracking.ChunkBuilder
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class AnalyticsFactory :
    Function2<Scope, ParametersHolder, ChunkBuilder> {
    override fun invoke(scope: Scope, params: ParametersHolder): ChunkBuilder =
        ChunkBuilder()
}
