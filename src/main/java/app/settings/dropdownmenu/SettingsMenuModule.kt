package app.settings.dropdownmenu

import app.resources.ResourceProvider
import app.settings2.SettingsEvents
import app.settings2.SettingsTracker
import app.toggle.ToggleProvider
import onboardingdata.OnboardingStore
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.dsl.viewModel
import org.koin.core.qualifier.named
import org.koin.dsl.module

/**
 * The settings menu that the app bar's settings icon opens: its tracking, the device's
 * notification state (which hides the push-notifications row once notifications are allowed) and
 * its view model in the store realm, where the URL router that opens help links lives.
 */
val settingsMenuModule = module {
    single<SettingsEvents> { SettingsTracker(get(), ResourceProvider(androidContext())) }
    single<ToggleProvider> { ToggleProvider { get<OnboardingStore>().loading } }
    scope(named("storeRealm")) {
        viewModel { SettingsDropdownMenuViewModel(get(), get(), get(), get(), get(), get(), get(), get(), get()) }
    }
}
