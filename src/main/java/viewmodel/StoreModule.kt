package viewmodel

import app.resources.ResourceProvider
import app.settings.dropdownmenu.SettingsDropdownMenuViewModel
import app.settings2.SettingsTracker
import app.toggle.NotificationToggleProvider
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.qualifier.named
import org.koin.dsl.module

internal object StoreModule {

    val storeModule = module {
        // The view model can be resolved only inside the storeRealm scope.
        scope(named("storeRealm")) {
            viewModel(definition = ViewModelFactory)
            // The app bar's settings menu: its rows, and the analytics of their clicks.
            viewModel {
                SettingsDropdownMenuViewModel(
                    get(), get(), get(), get(), get(), SettingsTracker(get(), ResourceProvider(androidContext())),
                    NotificationToggleProvider(androidContext()), get(), get(),
                )
            }
        }
    }
}
