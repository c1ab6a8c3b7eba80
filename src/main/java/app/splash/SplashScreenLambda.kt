/*
 * Koin factory function that builds a WebViewConfig from dependencies resolved in the given scope
 * plus ScopeArgs taken from it.
 */
package app.splash

import app.evvoro.api.ContentService
import app.evvoro.api.DeviceInfoTask
import app.consent.ConsentManager
import app.di.ScopeArgs
import app.webview2.WebViewConfig
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class SplashScreenLambda : Function2<Scope, ParametersHolder, WebViewConfig> {
    override fun invoke(scope: Scope, params: ParametersHolder): WebViewConfig {
        // Koin throws if any of these three is not defined in the scope.
        return WebViewConfig(scope.get<ContentService>(), scope.get<DeviceInfoTask>(), scope.get<ConsentManager>(), ScopeArgs.from(scope))
    }
}
