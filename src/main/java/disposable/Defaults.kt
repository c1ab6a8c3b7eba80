/*
 * Composition local that gives a new DefaultCacheFactory when no value is provided.
 */
package disposable

import androidx.compose.runtime.staticCompositionLocalOf

internal object Defaults {

    val defaultCache = staticCompositionLocalOf<DefaultCacheFactory> { DefaultCacheFactory() }
}
