package app.countrydata

import android.app.Application
import androidx.appcompat.app.AppCompatActivity
import androidx.test.core.app.ApplicationProvider
import app.config2.AppBuildConfig
import app.consent.ConsentCategory
import app.consent.ConsentState
import app.consent.ConsentStatus
import app.models.CardType
import app.models.Country
import app.network3.NetworkClient
import app.network4.NetworkRequest
import app.network4.NetworkResponse
import consent.DeviceInfo
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Where the country list comes from: the server's answer, which is stored; without an answer the
 * stored list, but only with consent to core app functionality; else the list bundled with the app.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CountryDataRepositoryTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    private val countries = """[{"Name":"United Kingdom","FlagImgUrl":"f","BaseUrl":"https://web/",
        "ChannelCode":"SHOP_GB","SearchCriteriaBaseUrl":"s","SizingGuideServiceBaseUrl":"z","Region":null,
        "BranchAttributeiPhoneUrl":"b","CurrencyCode":"GBP","SynorioRecommendationsManagedEndpointID":null,"Languages":[]}]"""

    private fun server(body: String?) = object : NetworkClient {
        override val baseUrl = "http://localhost/"
        override suspend fun send(request: NetworkRequest): Result<NetworkResponse> =
            if (body == null) Result.failure(java.io.IOException("unreachable"))
            else Result.success(NetworkResponse(200, body, emptyMap()))
    }

    private fun consent(functional: Boolean) = object : DeviceInfo {
        override val state = MutableStateFlow<ConsentState>(ConsentState.NotInitialized)
        override suspend fun startSdk(activity: AppCompatActivity, defaultSDKKEY: String?, countryCode: String, simProvider: String) = Unit
        override fun updateConsent(activity: AppCompatActivity, showBanner: Boolean) = Unit
        override fun setConsentGiven(isGiven: Boolean) = Unit
        override fun getCachedConsent(): Boolean? = null
        override fun getConsentStatus(category: ConsentCategory) =
            if (functional && category == ConsentCategory.Functional) ConsentStatus.Allowed else ConsentStatus.Denied
        override fun getVisitorId(): String? = null
        override fun isOptedOut() = false
        override fun reset() = Unit
        override fun refresh() = Unit
        override fun setOptOutRecord(visitorId: String) = Unit
    }

    private fun repository(body: String?, functional: Boolean) =
        CountryDataRepository(app, server(body), consent(functional), CardType.next, AppBuildConfig(isReleaseBuild = true))

    @Test
    fun theServersListIsStoredAndReadBackOnlyWithConsent() = runBlocking {
        assertEquals("SHOP_GB", repository(countries, functional = true).getCountry("GB").channelCode)

        assertEquals("https://web/", repository(null, functional = true).getCountry("SHOP_GB").baseURL)
        // Without consent the stored list is wiped; the list bundled with the app answers instead.
        assertEquals("https://shop.example/", repository(null, functional = false).getCountry("gb").baseURL)
        assertEquals("https://shop.example/", repository(null, functional = true).getCountry("gb").baseURL)
        assertEquals(Country.empty, repository(null, functional = true).getCountry("zz"))
    }
}
