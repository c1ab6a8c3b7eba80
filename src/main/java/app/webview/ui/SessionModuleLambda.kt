package app.webview.ui

import app.appcontrol.AppControlState
import app.network4.ApiType
import app.session.AppSession
import app.session.repositories.AppSessionRepository
import app.session.repositories.PersonalisationProfileRepository
import app.session.repositories.UserProfileRepository
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The definition that app.dranoto.ModuleBootstrap registers as ModuleLambda(2), the only case the
 * tree names: the session on the current realm's API configuration, with the classic API for the
 * session, user profile and MAS id and the modern API for the personalisation profile, as
 * AppControl's network builder makes them; remote config and consent come from Koin.
 */
internal class ModuleLambda(caseIndex: Int) : Function2<Scope, ParametersHolder, AppSession> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): AppSession {
        val application = scope.androidApplication()
        val apiConfig = AppControlState.realmConfig(AppControlState.currentCardType())
        val classicApi = AppControlState.requestState.createNetwork(ApiType.ClassicAPI)
        return AppSession(
            AppSessionRepository(application, apiConfig, classicApi),
            UserProfileRepository(application, apiConfig, classicApi, classicApi),
            PersonalisationProfileRepository(application, apiConfig, AppControlState.requestState.createNetwork(ApiType.ModernAPI)),
            scope.get(),
            scope.get(),
            application
        )
    }
}
