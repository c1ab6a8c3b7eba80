/*
 * Open base holding a block and a composable wrapper; its internal constructor is published for
 * inline callers.
 */
package app.entries

import androidx.compose.runtime.Composable

public open class NavEntryBuilder<T : Any> @PublishedApi internal constructor(
    @PublishedApi
    internal open val block: (Any) -> Unit,
    @PublishedApi
    internal open val wrapper: @Composable (T) -> Unit
)
