package app.countrydata

import app.config.ContingencyConfig
import app.config.ContingencyType
import app.onboarding.CountryDTO
import app.story.mapper.StoryMapper
import currency.CurrencyFormatter
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test

/**
 * The rules the country selection and the contingency screen rest on: country data as the CDN
 * sends it, remote contingency config, and prices in a country's currency.
 */
class CountryConfigParsingTest {
    private val countriesJson = """
        [{"Name":"United Kingdom","FlagImgUrl":"f","BaseUrl":"https://web/","ChannelCode":"SHOP_GB",
          "SearchCriteriaBaseUrl":"s","SizingGuideServiceBaseUrl":"z","Region":null,
          "BranchAttributeiPhoneUrl":"b","CurrencyCode":null,"SynorioRecommendationsManagedEndpointID":null,
          "Languages":[
            {"IsDefault":true,"IsRightToLeft":false,"SaleOverlayUrl":"","LanguageTag":"EN-gb",
             "LanguageTitle":"English","ZendeskUrl":"","CmsBaseUrl":"cms","Onboarding":null,"Extra":1},
            {"IsDefault":false,"IsEnabled":false,"IsRightToLeft":false,"SaleOverlayUrl":"","LanguageTag":"cy-GB",
             "LanguageTitle":"Cymraeg","ZendeskUrl":"","CmsBaseUrl":"cms","Onboarding":null}]}]
    """.trimIndent()

    @Test
    fun countryDataMapsToEnabledLanguagesAndAlpha2Codes() {
        val dtos = Json(builderAction = StrictJsonConfigurer).decodeFromString(ListSerializer(CountryDTO.serializer()), countriesJson)
        val country = with(StoryMapper) { dtos.single().toStory() }

        assertEquals("gb", country.countryCodeAlpha2)
        assertEquals("", country.currencyCode)
        assertEquals(listOf("EN-gb"), country.languages.map { it.languageTag })
        assertEquals("en", country.languages.single().languageCodeAlpha2)
        assertFalse(country.isNativeHelpPage)
    }

    @Test
    fun contingencyConfigTakesDefaultsForMissingFields() {
        val config = Json.decodeFromString(ContingencyConfig.serializer(), """{"contingencyType":"AppUnavailable","title":"Down"}""")

        assertEquals(ContingencyType.AppUnavailable, config.contingencyType)
        assertEquals("Down", config.title)
        assertEquals(true, config.showButton)
        assertEquals(ContingencyType.None, ContingencyConfig.defaultConfig.contingencyType)
        assertFalse(ContingencyConfig.defaultConfig.showButton)
    }

    @Test
    fun pricesFollowTheCountrysPattern() {
        assertEquals("£1,234.50", CurrencyFormatter.formatCurrency(1234.5, "gb", "GBP", true))
        assertEquals("1.234,50 €", CurrencyFormatter.formatCurrency(1234.5, "DE", "EUR", true))
        assertEquals("-£5", CurrencyFormatter.formatCurrency(-5, "GB", "GBP", false))
    }
}
