package app.di18

import org.koin.core.module.Module
import org.koin.core.module.dsl.viewModel
import org.koin.core.qualifier.StringQualifier
import recommendations.PdpKoinModule

val storeRealmModule = Module().apply {
    // PdpKoinModule's definitions can be resolved only inside scopes qualified "storeRealm".
    scope(
        StringQualifier("storeRealm"),
        PdpKoinModule)
    // The sofa page's view model, built with the page's url, instance scope id and category as
    // parameters; its information and option screens find it again by the instance scope id.
    scope(StringQualifier("storeRealm")) { viewModel(definition = PdpSofaViewModelFactory()) }
}
