/*
 * Tells Koin how to build AppSettingsViewModel: eight arguments are resolved from the container,
 * and AppSessionState is passed in directly.
 */
package viewmodel

import app.settings.viewmodel.AppSettingsViewModel
import org.koin.core.definition.Definition
import app.session.AppSessionState as SafeSettingsAccess

internal val ViewModelFactory: Definition<AppSettingsViewModel> = {
    AppSettingsViewModel(
        get(),
        get(),
        get(),
        SafeSettingsAccess,
        get(),
        get(),
        get(),
        get(),
        get(),
    )
}
