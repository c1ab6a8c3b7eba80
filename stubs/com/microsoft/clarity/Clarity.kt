// Stand-in for the Microsoft Clarity SDK, which no registry serves: only the members that the app
// calls. It records no sessions.
package com.microsoft.clarity

import android.content.Context
import com.microsoft.clarity.models.ApplicationFramework
import com.microsoft.clarity.models.LogLevel

data class ClarityConfig(
    val projectId: String,
    val logLevel: LogLevel = LogLevel.None,
    val applicationFramework: ApplicationFramework = ApplicationFramework.Native,
)

object Clarity {
    var config: ClarityConfig? = null
        private set
    var consent: Pair<Boolean, Boolean>? = null
        private set

    fun initialize(context: Context, config: ClarityConfig): Boolean {
        this.config = config
        return true
    }

    fun consent(analyticsStorage: Boolean, adStorage: Boolean): Boolean {
        consent = analyticsStorage to adStorage
        return true
    }

    var customUserId: String? = null
        private set
    var currentScreenName: String? = null
        private set
    var paused = false
        private set

    /** The custom events of the session (the stand-in records no session). */
    val customEvents = mutableListOf<String>()

    fun setCustomUserId(customUserId: String): Boolean {
        this.customUserId = customUserId
        return true
    }

    fun sendCustomEvent(value: String): Boolean {
        if (!paused) customEvents.add(value)
        return true
    }

    fun setCurrentScreenName(name: String?): Boolean {
        currentScreenName = name
        return true
    }

    fun pause(): Boolean {
        paused = true
        return true
    }

    fun resume(): Boolean {
        paused = false
        return true
    }
}
