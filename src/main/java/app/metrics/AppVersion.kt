/*
 * Holds an app's numeric version code and an optional version name.
 */
package app.metrics

data class AppVersion(
    val versionCode: Long,
    val versionName: String?
)
