package app.debugconsole.navigation

import app.debugconsole.LaunchDarklyConfig

/**
 * `NavigationLambda`
 * Purpose: Shared callback whose behaviour is selected by [id].
 * Behavior: 0 navigates to the payload detail of a [LaunchDarklyConfig]; 1 hands the value to the
 * observer's current map under the observer's lock; any other id tells whether the navigator
 * does not yet hold the destination's route.
 */
class NavigationLambda(
    @JvmField val target: Any?,
    @JvmField val id: Int
) : kotlin.Function1<Any?, Any?> {
    override fun invoke(obj: Any?): Any? {
        when (id) {
            0 -> {
                // id 0 encodes with the same kotlinx.serialization.json.Json.Default instance and serializer that
                // PayloadDetailScreen decodes with.
                val navController = target as androidx.navigation.NavHostController
                val config = obj as LaunchDarklyConfig
                val json = kotlinx.serialization.json.Json.Default
                val encoded: String = json.encodeToString(LaunchDarklyConfig.serializer(), config)
                navController.navigate(DebugConsoleScreens.PayloadDetail(encoded))
                return Unit
            }
            1 -> {
                val observer = target as w3.c0_2
                // Everything below runs while holding observer.g. i and b must be non-null here or
                // !! throws.
                synchronized(observer.g) {
                    val currentMap = observer.i!!
                    val scope = currentMap.b!!
                    val token = currentMap.d
                    var reads = currentMap.c
                    // reads is created only when c is null, then stored in c and passed to f.m
                    // once; later calls reuse it.
                    if (reads == null) {
                        reads = w1.d0_2<Any?>(null)
                        currentMap.c = reads
                        currentMap.f.m(scope, reads)
                    }
                    currentMap.b(obj, token, scope, reads)
                }
                return Unit
            }
            else -> {
                val navigator = target as ya.l_2
                val destination = obj as androidx.navigation.NavDestination
                // This branch returns a Boolean, not Unit. It is true when navigator.l has no
                // entry for destination.id.
                return !navigator.l.containsKey(destination.id)
            }
        }
    }
}
