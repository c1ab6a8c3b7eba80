package core

import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * The session core that MainActivityViewModel reloads when the session restarts; it resolves the
 * store realm's sessionapi.MasIdRepository from it. The session classes (app.session.AppSession)
 * register here once they are in the build.
 */
val coreModule: Module = module { }
