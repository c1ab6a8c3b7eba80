/*
 * Ktor engine config extended with a kind-0 StateSaverFunction and maxSize 10.
 */
package net.obverel

import io.ktor.client.engine.HttpClientEngineConfig

internal class EngineConfig : HttpClientEngineConfig() {
    val saver = StateSaverFunction(0)
    val maxSize: Int = 10
}
