package featureflags

import app.config.FeatureFlag
import app.evvoro.api.ItemStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * The feature flags as the debug console lists them.
 */
interface FeatureFlagSource {
    fun getFlags(): List<FeatureFlag>

    fun observeFlags(): Flow<List<FeatureFlag>>
}

/**
 * The flags of the app's flag store (LaunchDarkly's boolean flags, with the locally set values
 * in their place).
 */
class StoredFeatureFlagSource(private val store: ItemStore<FeatureFlag>) : FeatureFlagSource {
    override fun getFlags(): List<FeatureFlag> = store.getItems()

    override fun observeFlags(): Flow<List<FeatureFlag>> = flow { emit(getFlags()) }
}
