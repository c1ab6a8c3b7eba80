package app.navigation3

import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import app.appcontrol.AppControlState
import app.config.FeatureFlag
import app.connectivity.FeatureFlagStore
import app.models.Country
import app.network3.BaseUrls
import flags.FlagSource
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Locale
import java.util.TimeZone
import navigation3.NavigationManager
import navigation3.Screen
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.compose.scope.KoinScope
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import product.category.ProductCategory
import testing.StartedAppTest
import testing.awaitStart
import testing.click
import testing.idle
import testing.localServer
import testing.logLine
import testing.nodes
import testing.resetNetwork
import testing.storeRealm
import testing.texts
import testing.url
import testing.useNetwork

/**
 * An e-gift card's page in the UK (a product page of the DRANOTO kind), its catalogue and bag on
 * this machine: a value is chosen, add to bag opens the recipient form, and the form's details
 * (names, email, message, a date from the date picker) go with the add.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h4000dp")
abstract class EVoucherPageTest : StartedAppTest() {
    val requests: MutableList<String> = java.util.concurrent.CopyOnWriteArrayList()
    private val server = localServer { exchange ->
        requests += exchange.logLine()
        200 to if (exchange.requestMethod == "POST") """{"Bag":{"ItemCount":1,"FinalOrderValue":50.0,"Items":[]}}""" else answer(exchange.requestURI.path)
    }

    /** The server's answer to a GET of [path]: the catalogue. */
    open fun answer(path: String) = giftCardCatalogue()
    private val zone = TimeZone.getDefault()
    lateinit var view: View

    @After
    fun stop() {
        TimeZone.setDefault(zone)
        AppControlState.country.value = Country.empty
        ShadowChoreographer.setPaused(false)
        resetNetwork()
        server.stop(0)
    }

    /** The texts shown, laid out first (the date picker's months are a lazy row). */
    fun shown(): List<String> {
        layOut(view)
        return texts(view)
    }

    private fun layOut(view: View) {
        if (view is ViewRootForTest) view.measureAndLayoutForTest()
        if (view is ViewGroup) (0 until view.childCount).forEach { layOut(view.getChildAt(it)) }
    }

    private fun nodeWith(text: String): SemanticsNode {
        layOut(view)
        return nodes(view).first { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }
    }

    /** Types [value] into the text field labelled [label]. */
    fun type(label: String, value: String) {
        var node: SemanticsNode? = nodeWith(label)
        while (node != null && node.config.getOrNull(SemanticsActions.SetText) == null) node = node.parent
        node!!.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(value))
        idle()
    }

    fun isEnabled(text: String): Boolean {
        var node: SemanticsNode? = nodeWith(text)
        while (node != null && node.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent
        return node!!.config.getOrNull(SemanticsProperties.Disabled) == null
    }

    fun tap(text: String) {
        layOut(view)
        click(view, text)
        idle()
    }

    /** Opens card g00123s1's page of [category], its page's setting [flag] on, and chooses £50. */
    fun openAndChoose(category: ProductCategory, flag: String) {
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"))
        ShadowChoreographer.setPaused(true)
        awaitStart()
        AppControlState.country.value = Country.empty.copy(countryCodeAlpha2 = "GB")
        useNetwork(BaseUrls.DEFAULT.copy(classic = server.url("api/")))
        val scope = storeRealm()
        koin.get<FeatureFlagStore>().upsertFlag(FeatureFlag(flag, true, false, FlagSource.LaunchDarkly), false)
        val navigation = scope.get<NavigationManager>()
        navigation.navigate(screen = Screen.ProductDetailScreen("g00123s1", "", category))
        val screen = navigation.backStacks.value.getValue(navigation.currentTab.value).last() as Screen.ProductDetailScreen
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { KoinScope({ scope }) { ProductDetailContent(Modifier, PaddingValues())(screen) } }
        view = activity.window.decorView
        val deadline = System.currentTimeMillis() + 20_000
        while ("Add to bag" !in shown() && System.currentTimeMillis() < deadline) idle()
        assertTrue("${shown()} $requests", "Add to bag" in shown())
        tap("Choose a value")
        tap("£50")
    }

    /** Opens e-gift card g00123s1's page and chooses £50, then asks to add it, which opens the recipient form. */
    fun openAndAdd() {
        openAndChoose(ProductCategory.DRANOTO, "app.egiftcardpdp.is-enabled")
        tap("Add to bag")
        repeat(5) { if ("Save details" !in shown()) idle() }
    }

    /** Fills the recipient form with [email] and today's date. */
    fun fillForm(email: String) {
        type("Recipient's name", "Ann")
        type("Your name", "Bob")
        type("Recipient's email", email)
        type("Message (optional)", "Happy birthday")
        val today = DateTimeFormatter.ofPattern("EEEE MMMM d yyyy", Locale.US).format(LocalDate.now())
        // A day's cell reads its whole date, today's with a word before it.
        tap(shown().first { text -> text.filter { it.isLetterOrDigit() }.endsWith(today.filter { it.isLetterOrDigit() }) })
        repeat(5) { idle() }
    }
}

class EVoucherAddToBagTest : EVoucherPageTest() {
    @Test
    fun theFormsDetailsGoWithTheAdd() {
        openAndAdd()
        assertTrue(requests.none { it.startsWith("POST") })
        fillForm("ann@example.com")
        assertTrue(isEnabled("Save details"))
        tap("Save details")
        tap("Add to bag")
        repeat(10) { if (requests.none { it.startsWith("POST") }) idle() }
        val add = requests.single { it.startsWith("POST") }
        val date = LocalDate.now().let { "%02d/%02d/%d".format(it.monthValue, it.dayOfMonth, it.year) }
        listOf("/bag/addegiftvoucher ", "\"itemNumber\":\"G00123\"", "\"optionNumber\":\"02\"", "\"recipientName\":\"Ann\"", "\"senderName\":\"Bob\"",
            "\"recipientEmail\":\"ann@example.com\"", "\"message\":\"Happy birthday\"", "\"deliveryDate\":\"$date\"").forEach { assertTrue(add, it in add) }
    }
}

/** A recipient email that isn't an address shows the form's error and keeps its details from the add. */
class EVoucherFormRuleTest : EVoucherPageTest() {
    @Test
    fun anInvalidEmailStopsTheAdd() {
        openAndAdd()
        fillForm("ann@")
        assertTrue(shown().toString(), "Enter a valid email address" in shown())
        assertFalse(isEnabled("Save details"))
        tap("Add to bag")
        repeat(5) { idle() }
        assertTrue(requests.none { it.startsWith("POST") })
        assertTrue("Save details" in shown())
    }
}
