package app.storefront.di

import filechooser.FileChooserHandler

/**
 * Registers the "storeRealm" scope and a root-scoped factory for [FileChooserHandler].
 */
class RealmModule : Function1<z20.a_2, Unit> {

    /**
     * Qualifier "storeRealm" is the key that StoreScope's definitions are registered under.
     */
    override fun invoke(module: z20.a_2) {
        module.d(c30.b_2("storeRealm"), StoreScope())

        val definition = StoreViewModelFactory()
        val kind = v20.c_2.Factory
        val type = FileChooserHandler::class
        val scopeQualifier = d30.c_2.e
        // FileChooserHandler gets a Factory definition, so every lookup runs StoreViewModelFactory
        // again.
        u70.m_2.a(v20.a_2(scopeQualifier, type, null, definition, kind), module)
    }

}
