/*
 * Saves one URL setting per ApiVariant through repository.saveUrls. Each variant gets its default
 * URL for the current API environment, except settingKey, which gets settingValue. The label field
 * drives the same two-step flow as the other continuations here: 0 builds and saves the map, and 1
 * resumes after saveUrls suspended. create copies the three inputs into a new instance.
 */
package app.debugconsole.navigation

import app.config.environmentOf
import app.debugconsole.ApiVariant
import app.debugconsole.DebugConsoleViewModel
import app.debugconsole.defaultUrlFor
import app.debugconsole.settingKeyFor
import app.flags.DebugSessionFlags
import app.settings.SettingKey
import app.url.AppUrl

/**
 * `SendReportContinuation`
 * Purpose: Saves the API URL settings.
 * Behavior: Stores the default URL of every [ApiVariant] for the current environment,
 * with [settingValue] as the URL of [settingKey].
 */
@lx.e_2(c = "totalplatform.features.debugconsole.ui.navigation.DebugConsoleAppKt\$DebugConsoleApp\$1\$1\$1\$5\$3\$1\$1", f = "DebugConsoleApp.kt", l = [164], m = "invokeSuspend", v = 2)
class SendReportContinuation(
    @JvmField val debugState: DebugConsoleViewModel,
    @JvmField val settingKey: ApiVariant,
    @JvmField val settingValue: String,
    completion: kotlin.coroutines.Continuation<Any?>?
) : lx.i_2(2, completion), kotlin.Function2<kotlinx.coroutines.CoroutineScope, kotlin.coroutines.Continuation<in kotlin.Unit>, Any?> {
    // State machine for coroutine execution.
    @JvmField
    var label: Int = 0

    @Suppress("UNCHECKED_CAST")
    override fun create(obj: Any?, continuation: kotlin.coroutines.Continuation<*>): kotlin.coroutines.Continuation<kotlin.Unit> {
        val settingKey: ApiVariant = this.settingKey
        val settingValue: String = this.settingValue
        return SendReportContinuation(this.debugState, settingKey, settingValue, continuation as kotlin.coroutines.Continuation<Any?>) as kotlin.coroutines.Continuation<kotlin.Unit>
    }

    override fun invoke(coroutineScope: kotlinx.coroutines.CoroutineScope, continuation: kotlin.coroutines.Continuation<in kotlin.Unit>): Any? {
        return (create(coroutineScope, continuation) as SendReportContinuation).invokeSuspend(Unit)
    }

    override fun invokeSuspend(obj: Any?): Any? {
        val coroutineSingletons = kx.a_2.COROUTINE_SUSPENDED
        val label: Int = this.label
        if (label == 0) {
            ex.t_2.b(obj)

            // Setting label first makes a resume skip the map building and go straight to
            // completion.
            this.label = 1
            val repository = this.debugState.repository
            DebugSessionFlags.setFlag(false)
            // With settingKeyFor, the chosen variant's key matches the key the loop below produces
            // for that same variant, so the override replaces that entry.
            val selectedKey: SettingKey = settingKeyFor(this.settingKey)
            val map = LinkedHashMap<SettingKey, AppUrl>()
            ApiVariant.entries.map { variant ->
                val url: String = defaultUrlFor(variant, environmentOf(repository.settings()).apiEnvironment)
                map[settingKeyFor(variant)] = AppUrl(url)
            }
            // This put runs after the loop so the user value wins. LinkedHashMap keeps the entry's
            // first position, so with variants A, B, C and settingKey B the map ends as A→default,
            // B→settingValue, C→default.
            map[selectedKey] = AppUrl(settingValue)
            // When saveUrls returns the suspension marker, the coroutine pauses and resumes with
            // label 1.
            if (repository.saveUrls(map, this) === coroutineSingletons) return coroutineSingletons
        } else if (label == 1) {
            ex.t_2.b(obj)
        } else {
            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine".toString())
        }
        return Unit
    }
}
