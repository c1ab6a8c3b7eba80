// Stand-in for the Facebook SDK's instrument report (built from a throwable and saved for upload):
// the SDK is not started in this build, so save() keeps the report in memory and sends nothing.
package crashreport

class CrashReport private constructor(val throwable: Throwable, val source: Source) {
    enum class Source { CrashShield }

    fun save() {
        synchronized(saved) { saved.add(this) }
    }

    object Builder {
        @JvmStatic
        fun create(throwable: Throwable, source: Source) = CrashReport(throwable, source)
    }

    companion object {
        val saved = mutableListOf<CrashReport>()
    }
}
