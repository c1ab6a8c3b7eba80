/*
 * Shared composition local built around a ProviderFactory3 instance.
 */
package app.composition

import navigation.ProviderFactory3
import app.runtime.CompositionLocal

val childPool = CompositionLocal(ProviderFactory3(2))
