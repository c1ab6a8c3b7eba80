/*
 * Registers a HelpViewModel factory in the given Koin module. Its three other dependencies are
 * resolved from the container, and the AppControlState object is passed in directly.
 */
package app.di2

import app.appcontrol.AppControlState
import app.help.HelpViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module

class ViewModelModuleConfig : (Module) -> Unit {
    override fun invoke(module: Module) {
        module.viewModel {
            HelpViewModel(
                repository = get(),
                linkNavigator = get(),
                supportProvider = get(),
                appControlMonitor = AppControlState,
            )
        }
    }
}
