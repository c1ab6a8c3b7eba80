package webfactory

import app.biometricauth.ContextHolder
import app.biometricauth.DownloadManagerHolder
import app.webview3.AppRoute
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf

/** The parameters a web page's view model is built with, in its constructor's order. */
internal object WebComponentFactory {
    @JvmStatic
    fun create(route: AppRoute, pageTitle: String, downloadManager: DownloadManagerHolder, contextHolder: ContextHolder, tag: String?): ParametersHolder =
        parametersOf(route, pageTitle, downloadManager, contextHolder, tag)
}
