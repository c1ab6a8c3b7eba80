package welviza

import app.consent.ConsentManager
import app.consent.ConsentStatus
import app.evvoro.api.ConfigFetcher
import app.evvoro.api.FeatureFlags
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.KSerializer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import java.lang.reflect.Proxy

/**
 * The PDP's settings as the view model reads them: each comes from its flag key, a missing key
 * leaves the loader's fallback, and the favourite heart on the page needs both favourites flags
 * and the user's consent.
 */
class WelviZaLoaderTest {
    private fun flags(booleans: Map<String, Boolean>, ints: Map<String, Int> = emptyMap()) = object : FeatureFlags {
        override suspend fun getBoolean(key: String, defaultValue: Boolean) = booleans[key] ?: defaultValue
        override suspend fun getString(key: String, defaultValue: String) = defaultValue
        override suspend fun readDouble() = 0.0
        override suspend fun getInt(defaultValue: Int, key: String) = ints[key] ?: defaultValue
        override suspend fun <T> getSerializable(key: String, serializer: KSerializer<T>, default: T) = default
    }

    private val earlySale = object : ConfigFetcher {
        override suspend fun fetchConfig() = true
    }

    private fun consent(status: ConsentStatus) = Proxy.newProxyInstance(
        ConsentManager::class.java.classLoader, arrayOf(ConsentManager::class.java)
    ) { _, method, _ -> if (method.name == "getConsentStatus") status else null } as ConsentManager

    private fun loaded(flags: FeatureFlags, status: ConsentStatus = ConsentStatus.Allowed): WelviZaView =
        WelviZa(flags, earlySale, consent(status)).also { runBlocking { WelviZaLoader(it).load() } }

    private val favourites = mapOf("app.favourites.is-enabled" to true, "app.favouriteonpdp.is-enabled" to true)

    @Test
    fun settingsComeFromTheirKeysOrTheLoadersFallbacks() {
        val settings = loaded(
            flags(
                mapOf("app.pdpsplitsizes.is-enabled" to true, "app.pdpcmsaccordionbanner.is-enabled" to true),
                mapOf("app.configuration.pdpsplitsizechiplimit" to 4),
            ),
        )
        assertTrue(settings.isSplitSizingEnabled)
        assertEquals(4, settings.splitSizingChipLimit)
        assertTrue(settings.isCmsBannerEnabled)
        assertTrue(settings.isEarlySaleActive)
        assertFalse(settings.isEnhancedIndicatorsEnabled)
        assertEquals("centered", settings.pagerIndicatorPosition)
        assertEquals(5, settings.colourChipLimit)
        assertTrue(settings.isVideoEnabled)
    }

    @Test
    fun theFavouriteHeartNeedsBothFlagsAndConsent() {
        assertTrue(loaded(flags(favourites)).isFavouriteOnPdpEnabled)
        assertFalse(loaded(flags(favourites), ConsentStatus.Denied).isFavouriteOnPdpEnabled)
        assertFalse(loaded(flags(favourites - "app.favouriteonpdp.is-enabled")).isFavouriteOnPdpEnabled)
    }
}
