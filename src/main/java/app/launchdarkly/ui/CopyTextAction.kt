/*
 * Click callback that reads the provider's raw value when invoked, not when built, and hands that
 * string to onResult.
 */
package app.launchdarkly.ui

import app.launchdarkly.environment.EnvironmentProvider

class CopyTextAction(
    private val onResult: (String) -> Unit,
    private val provider: EnvironmentProvider
): () -> Unit {
        override fun invoke() {
            val rawValue = provider.rawValue
            onResult(rawValue)
        }

    }
