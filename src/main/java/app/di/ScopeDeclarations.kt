package app.di

import app.di4.ScopedFactory
import app.di4.ScopedViewModelFactory
import app.navigation2.NavigationDataSource
import org.koin.dsl.ScopeDSL
import org.koin.dsl.bind

/**
 * The "storeRealm" declarations of app.di4's ServiceModule: the realm's nav item builder and its
 * mega-nav repository, which is the realm's NavigationDataSource. [kind] is the set the module
 * asks for; ServiceModule asks for 1, the navigation data.
 */
class ScopeDeclarations(private val kind: Int) : (ScopeDSL) -> Unit {
    override fun invoke(dsl: ScopeDSL) {
        with(dsl) {
            scoped(definition = ScopedFactory())
            scoped(definition = ScopedViewModelFactory()) bind NavigationDataSource::class
            // The mega-nav menu's personalisation and the flags it watches.
            scoped(definition = app.di4.ScopedPresenterFactory()) bind personalised.navigation.NavigationCustomizer::class
            scoped<app.appcontrol.FlagStateFlows> { app.appcontrol.FlagsStore }
        }
    }
}
