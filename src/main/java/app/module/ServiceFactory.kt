package app.module

import app.evvoro.api.FeatureFlags
import b30.a_2
import f30.b_2
import jr.c_2

class ServiceFactory : (b_2, a_2) -> r40.b_2 {
    /**
     * Looks up FeatureFlags in scope without qualifier or parameters; the cast throws if another
     * type returns.
     */
    override fun invoke(scope: b_2, params: a_2): r40.b_2 {
        return r40.b_2(c_2.b(scope), scope.a(FeatureFlags::class, null, null) as FeatureFlags)
    }
}
