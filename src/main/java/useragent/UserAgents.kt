package useragent

import android.os.Build
import app.config2.AppBuildConfig

/**
 * The User-Agent the app sends: realm and version, then the platform's own agent.
 */
object UserAgents {
    fun create(config: AppBuildConfig): String =
        "${config.appRealm}/${config.appVersion} (Android ${Build.VERSION.RELEASE}; ${Build.MODEL}) " +
            System.getProperty("http.agent").orEmpty()
}
