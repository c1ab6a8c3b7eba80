package app.navigation3

import android.view.View
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.Modifier
import app.config.FeatureFlag
import app.connectivity.FeatureFlagStore
import flags.FlagSource
import app.network3.BaseUrls
import navigation3.NavigationManager
import navigation3.Screen
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.compose.scope.KoinScope
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowChoreographer
import product.category.ProductCategory
import testing.StartedAppTest
import testing.click
import testing.awaitStart
import testing.idle
import testing.localServer
import testing.resetNetwork
import testing.url
import testing.useNetwork
import testing.storeRealm
import testing.texts

/** The catalogue's answer: one style, "E-Gift Card", whose one colour offers £10 and £50. */
fun giftCardCatalogue(): String {
    fun option(name: String, number: String) = """{"IsDiscounted": false, "Name": "$name", "OptionNumber": "$number", "Price": "${name.drop(1)}"}"""
    val media = """{"ImageBaseUrl": "", "MediaItems": [], "ValidImageTypes": []}"""
    val colour = """{"AltImageImageURLs": [], "CountryOfOrigin": "", "DescriptionSizingInfo": "", "IsDiscounted": false, "ItemNumber": "G00123",
        "LegalWarningLogos": [], "Links": [], "Logos": [], "Media": $media, "MultibuyInfo": [], "Options": [${option("£10", "01")}, ${option("£50", "02")}],
        "PriceHistory": [], "ProductInformation": []}"""
    val subStyle = """{"CollectInStoreTodayEnabled": false, "Colours": [$colour], "ComingSoon": false, "IsBeautyPage": false, "IsDefault": true,
        "IsDiscount": false, "MultiBuyTypes": [], "PriceHistory": [], "ProductInformation": []}"""
    val style = """{"Description": "Spend it on anything", "Name": "E-Gift Card", "SubStyle": [$subStyle], "Target": "G00123"}"""
    val shot = """{"IsComingSoonEnabled": false, "IsExternalLink": false, "Media": $media, "Styles": [$style], "Title": "", "Type": ""}"""
    val spread = """{"ApiUrl": "", "Book": "", "IsStyleOnly": true, "Occurence": "", "Page": "", "PageIndex": "", "Shots": [$shot], "Story": false, "Url": ""}"""
    val story = """{"ApiUrl": "", "Name": "", "Spreads": [$spread], "Url": ""}"""
    val collection = """{"ApiUrl": "", "Name": "", "NewIn": false, "NoTransition": false, "Stories": [$story], "Url": ""}"""
    val department = """{"ApiUrl": "", "BaseDepartmentImageUrl": "", "Collections": [$collection], "DepartmentImage": "", "Description": "",
        "DisplayName": "", "IconOnly": false, "Name": "", "NewIn": false, "Url": ""}"""
    return """{"Content": {"Departments": [$department]}, "Currency": {"Code": "GBP", "CurrencyAlignLeft": true, "Symbol": "£"}, "DeviceType": 1,
        "Display_Configuration": [], "SEO": {"Description": "", "Keywords": "", "Title": ""}, "Sitemap": ""}"""
}

/**
 * A gift card's page as the PDP's gift-card redirect opens it (a product page of the GIFTCARD
 * kind): the page's view model from App's Koin modules in the store realm's scope, its card from
 * the classic API's catalogue (served here), shown once the page's setting is on.
 */
@RunWith(RobolectricTestRunner::class)
class GiftCardPageTest : StartedAppTest() {
    private val requested = java.util.concurrent.CopyOnWriteArrayList<String>()
    private val server = localServer { exchange -> requested += exchange.requestURI.path; 200 to giftCardCatalogue() }

    @After
    fun stop() {
        resetNetwork()
        server.stop(0)
    }

    /** The page of gift card g00123s1 as the navigation host shows it, its setting [on] or off. */
    private fun open(on: Boolean): View {
        ShadowChoreographer.setPaused(true)
        awaitStart()
        useNetwork(BaseUrls.DEFAULT.copy(classic = server.url("api/")))
        val scope = storeRealm()
        // The gift-card page's setting, stored as the debug console stores it.
        koin.get<FeatureFlagStore>().upsertFlag(FeatureFlag("app.giftcardspdp.is-enabled", on, false, FlagSource.LaunchDarkly), false)
        val navigation = scope.get<NavigationManager>()
        navigation.navigate(screen = Screen.ProductDetailScreen("g00123s1", "", ProductCategory.GIFTCARD))
        val screen = navigation.backStacks.value.getValue(navigation.currentTab.value).last() as Screen.ProductDetailScreen

        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { KoinScope({ scope }) { ProductDetailContent(Modifier, PaddingValues())(screen) } }
        val view = activity.window.decorView
        val deadline = System.currentTimeMillis() + 20_000
        while (texts(view).none { it == "E-Gift Card" || it == "Try again" } && System.currentTimeMillis() < deadline) idle()
        return view
    }

    @Test
    fun aGiftCardsPageShowsTheCardAndAValueCanBeChosen() {
        val view = open(on = true)
        assertTrue(requested.singleOrNull()?.endsWith("/item/g00123s1") == true)
        assertTrue(texts(view).containsAll(listOf("E-Gift Card", "£10 - £50", "Value", "Choose a value", "Spend it on anything")))

        click(view, "Choose a value")
        idle()
        click(view, "£50")
        idle()
        assertTrue("£50" in texts(view) && "Choose a value" !in texts(view))
    }

    @Test
    fun withItsSettingOffThePageAsksForNoCard() {
        val view = open(on = false)
        assertEquals(listOf("This gift card can't be shown", "Try again"), texts(view))
        assertTrue(requested.isEmpty())
    }
}
