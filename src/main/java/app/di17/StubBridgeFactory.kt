package app.di17

import b30.a_2
import f30.b_2
import yb0.RecommendationItemCache

class StubBridgeFactory : Function2<b_2, a_2, Any> {
    override fun invoke(scope: b_2, params: a_2): Any {
        // Builds a fresh cache on every call; scope and params are ignored.
        return RecommendationItemCache()
    }
}
