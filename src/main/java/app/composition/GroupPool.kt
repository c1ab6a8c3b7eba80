package app.composition

import navigation.ProviderFactory2
import app.runtime.CompositionLocal

/**
 * Shared composition local built around a ProviderFactory2 instance.
 */
val groupPool = CompositionLocal(ProviderFactory2(2))
