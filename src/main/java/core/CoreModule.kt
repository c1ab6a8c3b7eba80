package core

import app.dranoto.ModuleBootstrap
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * The session core that MainActivityViewModel reloads when the session restarts; it resolves the
 * store realm's sessionapi.MasIdRepository from it: app.session.AppSession, a root-scope singleton
 * (app.dranoto.ModuleBootstrap).
 */
val coreModule: Module = module { ModuleBootstrap()(this) }
