package app.contingency

import app.alert.AlertManager
import org.koin.core.definition.Definition

/** Koin definition that builds the [AlertManager] from the scope's navigation manager. */
internal val alertManagerDefinition: Definition<AlertManager> = {
    AlertManager(
        host = get()
    )
}
