// Stand-in for the Facebook SDK's crash instrumentation (its exception analyzer), which the carried
// CrashShield calls: the SDK is not started in this build, so nothing is sent; it keeps the
// throwables it was given, in memory.
package crashreport

object CrashLogger {
    val logged = mutableListOf<Throwable>()

    @JvmStatic
    fun log(throwable: Throwable) {
        synchronized(logged) { logged.add(throwable) }
    }
}
