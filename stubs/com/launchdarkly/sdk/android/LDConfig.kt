// Stand-in for the LaunchDarkly Android SDK's LDConfig and flag listener
// (com.launchdarkly.sdk.android), which no registry here serves: the mobile key the client is
// started with, and the flag server it polls ([flagServer] when it was built; none by default).
package com.launchdarkly.sdk.android

class LDConfig private constructor(val mobileKey: String?, val pollUri: String?) {
    class Builder(autoEnvAttributes: AutoEnvAttributes) {
        private var mobileKey: String? = null

        fun mobileKey(key: String?): Builder = apply { mobileKey = key }

        fun build(): LDConfig = LDConfig(mobileKey, flagServer)

        enum class AutoEnvAttributes { Enabled, Disabled }
    }

    companion object {
        /** The flag server's address that configs poll: a run or a test points it at a server on this machine. */
        @JvmStatic
        var flagServer: String? = null
    }
}

/** Told the keys of the flags whose values changed. */
fun interface LDAllFlagsListener {
    fun onChange(flagKeys: List<String>)
}
