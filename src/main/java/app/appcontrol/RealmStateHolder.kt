package app.appcontrol

import app.config.ContingencyConfig
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * The contingency configuration in force; the default config means no contingency.
 */
object RealmStateHolder {
    val contingencyConfig = MutableStateFlow(ContingencyConfig.defaultConfig)
    val contingencyFlow: StateFlow<ContingencyConfig> = contingencyConfig.asStateFlow()
}
