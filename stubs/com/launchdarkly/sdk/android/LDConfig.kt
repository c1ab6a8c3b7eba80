// Stand-in for the LaunchDarkly Android SDK's LDConfig and flag listener
// (com.launchdarkly.sdk.android), which no registry here serves: the mobile key the client is
// started with.
package com.launchdarkly.sdk.android

class LDConfig private constructor(val mobileKey: String?) {
    class Builder(autoEnvAttributes: AutoEnvAttributes) {
        private var mobileKey: String? = null

        fun mobileKey(key: String?): Builder = apply { mobileKey = key }

        fun build(): LDConfig = LDConfig(mobileKey)

        enum class AutoEnvAttributes { Enabled, Disabled }
    }
}

/** Told the keys of the flags whose values changed. */
fun interface LDAllFlagsListener {
    fun onChange(flagKeys: List<String>)
}
