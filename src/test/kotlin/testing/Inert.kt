package testing

import app.pdp.state2.RecommendationsState
import java.lang.reflect.Proxy
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.emptyFlow

/** A delegate of another part that App's modules don't bind yet: it does nothing (loading recommendations, no events). */
inline fun <reified T> inert(): T = Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ ->
    when (method.returnType) {
        StateFlow::class.java -> MutableStateFlow(RecommendationsState.Loading)
        Flow::class.java -> emptyFlow<Any>()
        String::class.java -> ""
        Boolean::class.javaPrimitiveType -> false
        else -> Unit
    }
} as T
