/*
 * Lets callers supply the contingency configuration and force it to be shown.
 */
package app.connectivity

import app.config.ContingencyConfig

interface ContingencyControl {
    fun setConfig(config: ContingencyConfig)
    fun setForcedOverride(enabled: Boolean)
}
