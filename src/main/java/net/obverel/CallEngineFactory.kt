/*
 * Creates a CallEngine for Ktor by running the caller's block on a fresh EngineConfig and passing
 * that config to it.
 */
package net.obverel

import io.ktor.client.engine.HttpClientEngine
import io.ktor.client.engine.HttpClientEngineFactory

internal object CallEngineFactory : HttpClientEngineFactory<EngineConfig> {
    override fun create(
        block: (EngineConfig.() -> Unit),
    ): HttpClientEngine {
        val config = EngineConfig()
        config.block()
        return CallEngine(config)
    }
}
