/*
 * Turns analytics listener callbacks into Dynatrace actions. Most callbacks create an action
 * through createAction, add values and flush it at once; onEvent instead keeps an open action in
 * actions until onScreen with the same name flushes it or a repeated onEvent cancels it. Identity
 * calls go to DynatraceUser, and site_language properties compare device and app locale settings,
 * reporting mismatches as content issues.
 */
package app.analytics6

import analytics2.AnalyticsListener
import android.content.res.Resources
import android.text.TextUtils
import android.view.View
import app.logging.AppLogger
import analytics.events.AnalyticsEvent
import app.analytics.AnalyticsParamKey
import app.appcontrol.AppControlState
import app.events.ActionEvents
import app.events.ActionImpl
import app.events.ActionStack
import app.events.ActionType
import app.events.AgentConfig
import app.events.DynatraceUser
import app.events.EnabledFlag
import app.events.EventReporter
import app.events.NoopEventReporter
import app.events.SessionSource
import app.models.Language
import app.models.UserLocale
import app.session.Session
import java.util.Date
import java.util.LinkedHashMap
import java.util.Locale

/**
 * Tracks Dynatrace Apis
 */
class DynatraceTracker : AnalyticsListener {

    companion object {
        /**
         * When enabled, builds a manual action bound to the current session and server id, clears
         * the action stack, pushes the action if it is still open and records it; when disabled,
         * returns the shared no-op reporter.
         */
        fun createAction(actionName: String): EventReporter {
            val traceEvent: EventReporter = if (EnabledFlag.isEnabled.get()) {
                val session = Session.of(SessionSource.instance.current(), false)
                val serverId = AgentConfig.current.serverId
                val action = ActionImpl(actionName, ActionType.ACTION_MANUAL, 0L, session, serverId, true, null)
                ActionStack.clear()
                if (!action.closed) {
                    ActionStack.actions.get().add(action)
                }
                ActionEvents.record(actionName, 1, 0L, action, session, serverId)
                action
            } else NoopEventReporter.INSTANCE
            AppLogger.d("Entered DTXAction $actionName at ${Date()}")
            return traceEvent
        }

        /**
         * Only String, Int and Double values are added; null, Long, Boolean and any other type are
         * logged as errors and dropped.
         */
        fun setActionValue(objectReporter: EventReporter, key: String, value: Any?) {
            when (value) {
                is String -> objectReporter.addString(key, value)
                is Int -> objectReporter.addInt(value, key)
                is Double -> objectReporter.addDouble(key, value)
                else -> AppLogger.e("Dynatrace - Value type not supported: $value")
            }
        }
    }

    /**
     * Open timers started by onEvent, one per event name.
     */
    val actions = LinkedHashMap<String, EventReporter>()

    override fun onIdentify(userId: String) {
        DynatraceUser.setUser(userId)
    }

    override fun onAttributes(attributes: Map<String, String>) {
        // A missing debug_id passes null, the same call onReset makes.
        val id = attributes["debug_id"]
        DynatraceUser.setUser(id)
        AppLogger.d("DTXAction user set to $id")
    }

    override fun onUserProperty(name: String, value: String) {
        // only for site language
        if (name != "site_language") return
        // Device values come from the system configuration; countries are lowercased, while
        // languages are compared as given.
        val locales = Resources.getSystem().configuration.locales
        val available = buildList<Locale> { for (i in 0 until locales.size()) { add(locales[i]) } }
        val availableCountries = available.map { it.country.lowercase(Locale.ROOT) }
        val availableLanguages = available.map { it.language }
        val isRtl = TextUtils.getLayoutDirectionFromLocale(available.first()) == View.LAYOUT_DIRECTION_RTL

        // Both casts throw unless the app state holds a UserLocale and a Language.
        val appLocale = AppControlState.currentCountry.value as UserLocale
        val appLanguage = AppControlState.language.value as Language
        val isRtlApp = appLanguage.isRightToLeft
        val appCountry = appLocale.countryCode
        // Each check reports on its own, so one call can raise up to three issues; device
        // languages en, fr against app language de yields mismatched_language.
        if (!availableLanguages.contains(appLanguage.languageCodeAlpha2)) {
            onContentIssue(AnalyticsEvent.ContentIssue("mismatched_language", mapOf(AnalyticsParamKey.Text to "device: ${availableLanguages.joinToString()} | app: $appLanguage"), "app"))
        }
        if (!availableCountries.contains(appCountry)) {
            onContentIssue(AnalyticsEvent.ContentIssue("mismatched_locale", mapOf(AnalyticsParamKey.Text to "device: ${availableCountries.joinToString()} | app: $appCountry"), "app"))
        }
        if (isRtl != isRtlApp) {
            onContentIssue(AnalyticsEvent.ContentIssue("mismatched_layout_direction", mapOf(AnalyticsParamKey.Text to "(RTL) device: $isRtl | app: $isRtlApp"), "app"))
        }
    }

    override fun onEvent(name: String) {
        // An earlier pending action of the same name is cancelled, not flushed, so only the latest
        // start is timed.
        actions[name]?.let {
            it.cancel()
            AppLogger.d("Cancelled DTXAction $name at ${Date()}}")
            actions.remove(name)
        }
        actions[name] = createAction(name)
        AppLogger.d("Started Timer DTXAction $name at ${Date()}}")
    }

    /**
     * Sends a one-shot action with the supported properties; a null map sends the name alone.
     */
    override fun onTrack(name: String, properties: Map<String, Any?>?) {
        val dtxEvent = createAction(name)
        properties?.forEach { setActionValue(dtxEvent, it.key, it.value) }
        dtxEvent.flush()
        AppLogger.d("Leaving DTXAction $name at ${Date()}")
    }

    /**
     * Flushes the timer onEvent opened under this name; without one, nothing is sent.
     */
    override fun onScreen(name: String) {
        actions[name]?.let {
            it.flush()
            AppLogger.d("Left Timer DTXAction $name at ${Date()}}")
            actions.remove(name)
        }
    }
    /**
     * Like onTrack, but with the name prefixed, so Home becomes Screen Home.
     */
    override fun onScreenEvent(name: String, attributes: Map<String, Any?>?) {
        val event = createAction("Screen $name")
        attributes?.forEach { setActionValue(event, it.key, it.value) }
        event.flush()
        AppLogger.d("Leaving DTXAction Screen $name at ${Date()}")
    }

    override fun onReset() {
        DynatraceUser.setUser(null)
    }

    /**
     * Every error becomes an action named Error carrying the message, which may be null, and the
     * throwable.
     */
    override fun onError(error: Throwable) {
        val errorAction = createAction("Error")
        errorAction.addError(error.message, error)
        errorAction.flush()
    }

    /**
     * The action is named after the event's type; area and each data entry are added as strings,
     * keyed by each key's value.
     */
    override fun onContentIssue(contentIssue: AnalyticsEvent) {
        val name = contentIssue.type
        val contentIssueEvent = createAction(name)
        contentIssueEvent.addString("area", contentIssue.area)
        contentIssue.data.forEach { entry ->
            contentIssueEvent.addString(entry.key.value, entry.value)
        }
        contentIssueEvent.flush()
        AppLogger.d("Leaving DTXAction $name at ${Date()}")
    }
}
