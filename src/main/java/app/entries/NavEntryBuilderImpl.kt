/*
 * Public subclass that makes the builder's internal constructor callable from anywhere.
 */
package app.entries

import androidx.compose.runtime.Composable

public class NavEntryBuilderImpl<T : Any>(
    block: (Any) -> Unit,
    wrapper: @Composable (T) ->
    Unit
) : NavEntryBuilder<T>(block, wrapper)
