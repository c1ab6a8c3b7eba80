/*
 * Keeps a name-sorted list of locally set feature flags in shared preferences under the key
 * featureFlags and merges it with LaunchDarkly's boolean flags. upsertFlag inserts or replaces a
 * stored entry by name. getItems returns the remote flags with stored values laid over them and
 * removes stored entries that have become redundant. FeatureFlagProvider reads flagStorage
 * directly, so any entry kept here overrides LaunchDarkly in getBoolean.
 */
package app.connectivity

import android.content.Context
import app.evvoro.api.ItemStore
import app.evvoro.api.SettingsStore
import app.config.FeatureFlag
import flags.FlagSource
import app.prefs.SharedPrefsStore
import com.launchdarkly.sdk.LDValueType
import com.launchdarkly.sdk.android.LDClient
import com.launchdarkly.sdk.android.LaunchDarklyException
import kotlinx.serialization.builtins.ListSerializer

class FeatureFlagStore(
    context: Context,
    private val lazyConfig: Lazy<SettingsStore>,
) : ItemStore<FeatureFlag> {
    internal val flagStorage = SharedPrefsStore(
        context = context,
        name = "featureFlags",
        serializer = ListSerializer(FeatureFlag.serializer()),
    )

    internal fun upsertFlag(flag: FeatureFlag, isFromDebugConsole: Boolean) {
        val storedFlags = flagStorage.get("featureFlags").orEmpty().toMutableList()
        val existingIndex =
            storedFlags.indexOfFirst { it.name == flag.name }
        // Only a debug-console write can be blocked, and only by an existing debug-console entry;
        // addItem passes false, so its writes always replace.
        if (isFromDebugConsole &&
            existingIndex != -1 &&
            storedFlags[existingIndex].source == FlagSource.DebugConsole
        ) {
            // don't overwrite flags manually set in the debug menu
            return
        }
        // The source is taken unchanged from the incoming flag.
        val updated = flag.copy(name = flag.name, isEnabled = flag.isEnabled, false)
        if (existingIndex != -1) {
            storedFlags[existingIndex] = updated
        } else {
            storedFlags.add(updated)
        }
        flagStorage.put(
            storedFlags.sortedWith(FlagKeyOrderComparator()),
            "featureFlags",
        )
    }

    @Throws(LaunchDarklyException::class)
    override fun getItems(): List<FeatureFlag> {
        // With no initialised client nothing is returned and stored entries are not touched.
        val client = LDClient.get() ?: return emptyList()
        val remoteFlags = client.allFlags().mapNotNull { (key, value) ->
            if (value.type == LDValueType.BOOLEAN) {
                FeatureFlag(name = key, isEnabled = value.booleanValue(), false, source = FlagSource.LaunchDarkly)
            } else {
                null
            }
        }.sortedWith(FlagKeyComparator())
        val storedFlags = (flagStorage.get("featureFlags") ?: emptyList()).toMutableList()
        var didModifyFlags = false
        // Keys found in the settings overrides keep their stored entries even when they match the
        // remote value.
        val configOverrides = lazyConfig.value.getOverrides()
        // Iterate flags in LD, Prefer values in debug console, but update existing entries
        val updatedFlags = remoteFlags.map { ldFlag ->
            var newFlag = ldFlag
            val storedValueIndex = storedFlags.indexOfFirst { it.name == ldFlag.name }
            if (storedValueIndex != -1) {
                val storedFlag = storedFlags[storedValueIndex]
                // Example: remote a=true with stored a=true and no override removes the stored
                // entry and returns a=true from LaunchDarkly; stored a=false instead returns
                // a=false with the stored source.
                if (ldFlag.isEnabled == storedFlag.isEnabled && !configOverrides.containsKey(storedFlag.name)) {
                    // if it matches LD and there is no override for it, remove it so we are aligned
                    storedFlags.removeAt(storedValueIndex)
                    didModifyFlags = true
                } else {
                    // preserve the manual configuration
                    newFlag = ldFlag.copy(
                        name = ldFlag.name,
                        isEnabled = storedFlag.isEnabled,
                        false,
                        source = storedFlag.source,
                    )
                }
            }
            newFlag
        }
        // Storage is rewritten only when an entry was removed; stored flags absent from
        // LaunchDarkly stay stored but are not returned.
        if (didModifyFlags) {
            flagStorage.put(
                storedFlags.sortedWith(FlagKeyOrderComparator()),
                "featureFlags",
            )
        }
        return updatedFlags
    }

    override fun addItem(item: FeatureFlag) {
        upsertFlag(item, false)
    }
}
