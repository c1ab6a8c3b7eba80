/*
 * Configures Ktor's Logging plugin to write every request and response detail through
 * Network.KtorLogger.
 */
package app.network3

import io.ktor.client.plugins.logging.LogLevel
import io.ktor.client.plugins.logging.LoggingConfig

internal class DebugLoggingInstall : (LoggingConfig) -> Unit {
    override fun invoke(it: LoggingConfig) {
        it.apply {
            logger = Network.KtorLogger()
            level = LogLevel.ALL
        }
    }
}
