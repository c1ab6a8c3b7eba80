/*
 * Backs the settings store with Firebase Remote Config. load suspends until fetchAndActivate
 * completes, with fetches limited to once an hour. getOverrides turns whatever values are active
 * into a map from dotted "is-enabled" flag names to booleans, so calling it after load sees the
 * fetched values. setOverrides upserts each entry of such a map into the feature flag sink as a
 * Firebase-sourced override. It then publishes the experiment names and enabled flags as an
 * "ab_test" pair on AppControlState.abTestTracking.
 */
package app.appcontrol

import app.evvoro.api.SettingsStore
import app.config.FeatureFlag
import app.config2.AppBuildConfig
import app.connectivity.FeatureFlagStore
import flags.FlagSource
import app.logging.AppLogger
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import kotlinx.coroutines.suspendCancellableCoroutine

class FirebaseAbTestFlags(
    buildConfig: AppBuildConfig,
    private val flagsSink: FeatureFlagStore,
) : SettingsStore {

    private val remoteConfig = FirebaseRemoteConfig.getInstance()

    override suspend fun load(): Unit = suspendCancellableCoroutine { continuation ->
        AppLogger.tag("FirebaseABTest")
        AppLogger.debug("Configuring Firebase Remote Config settings")
        // A minimum fetch interval of 3600 seconds lets fetchAndActivate reuse values fetched
        // within the last hour instead of fetching again.
        val settings: FirebaseRemoteConfigSettings = FirebaseRemoteConfigSettings.Builder()
            .setMinimumFetchIntervalInSeconds(3600L)
            .build()
        remoteConfig.setConfigSettingsAsync(settings)
        // The listener resumes the coroutine on success and on failure alike, so load returns once
        // the task completes either way.
        remoteConfig.fetchAndActivate().addOnCompleteListener(FetchCompleteListener(continuation))
    }

    override fun setOverrides(allConfigValues: Map<String, Boolean>) {
        val abTests = mutableSetOf<String>()
        val trueFlags = mutableSetOf<String>()
        // Experiment keys are numbered from 1 in map iteration order, so keys a_experiment then
        // b_experiment give "1_a_experiment" and "2_b_experiment".
        var abTestIndex = 1
        allConfigValues.forEach { (key, value) ->
            flagsSink.upsertFlag(
                FeatureFlag(
                    name = key,
                    isEnabled = value,
                    isOverridden = true,
                    source = FlagSource.Firebase
                ),
                true
            )
            if (value) trueFlags.add(key)
            // The "experiment" match ignores case, and the index only advances when a key matches.
            if (key.contains("experiment", true)) abTests.add("${abTestIndex++}_$key")
        }
        // Entries are added only when non-empty, so an input with no true values and no experiment
        // keys leaves this map empty.
        val firebaseTracked = mutableMapOf<String, String>().apply {
            if (abTests.isNotEmpty()) set(
                "experiment_name",
                abTests.joinToString(" | ")
            )
            if (trueFlags.isNotEmpty()) set(
                "feature_enabled",
                trueFlags.joinToString(" | ")
            )
        }
        val abTest = if (firebaseTracked.isNotEmpty()) {
            AppLogger.tag("FirebaseABTest")
            AppLogger.debug("Analytics: Tracking A/B test and feature flags: $firebaseTracked")
            "ab_test" to firebaseTracked
        } else {
            AppLogger.tag("FirebaseABTest")
            AppLogger.debug("Analytics: No new A/B experiments or feature flags to track.")
            null
        }
        if (abTest != null) {
            val (name, params) = abTest
            AppLogger.tag("FirebaseABTest")
            AppLogger.debug("Setting track ab testing")
            // The pair is published only when something was tracked, so otherwise abTestTracking
            // keeps its previous value.
            AppControlState.abTestTracking.value = name to params
        }
    }

    /**
     * A key is kept only if it ends in "isenabled", ignoring case. Its value becomes true only
     * when the string equals "true" ignoring case, so "1" or "yes" become false. The LinkedHashMap
     * keeps the order of the entries.
     */
    override fun getOverrides(): LinkedHashMap<String, Boolean> {
        AppLogger.tag("FirebaseABTest")
        AppLogger.debug("getAllConfigValues")
        // A failure reading the remote values is logged and treated as an empty map, which gives
        // an empty result.
        return runCatching { remoteConfig.all }.onFailure {
            AppLogger.tag("FirebaseABTest")
            AppLogger.error("getAllConfigValues failed", it)
        }
            .getOrElse { emptyMap() }
            .mapValues { it.value.asString() }
            .filterKeys { it.endsWith("isenabled", true) }
            // Remote keys like "some_flag_isenabled" become "some.flag.is-enabled"
            .mapKeys { (key, _) ->
                key
                    .replace("_", ".")
                    .replace("isenabled", "is-enabled")
            }
            .mapValues { it.value.toBoolean() }
            .toMap(LinkedHashMap())
    }
}
