package app.barcode

import testing.nodes
import testing.all
import testing.idle
import android.Manifest
import android.app.Application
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
import androidx.test.core.app.ApplicationProvider
import app.camera.CameraFrame
import app.camera.CameraFrames
import app.consent.ConsentManager
import app.consent.ConsentStatus
import app.di16.AppModules
import app.search.ui.SearchTabScreen
import com.google.zxing.BarcodeFormat
import com.google.zxing.oned.Code128Writer
import com.launchdarkly.sdk.LDValue
import com.launchdarkly.sdk.android.LDClient
import di.appModule
import features.search.SearchSettings
import navigation3.NavigationManager
import navigation3.Screen
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.compose.scope.KoinScope
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.qualifier.named
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import sessionapi.MasIdRepository
import java.lang.reflect.Proxy
import java.util.concurrent.TimeUnit

/**
 * The scan job from the Search tab, as the app's modules wire it in the store realm: the search
 * bar's scan icon opens the scanner, and a barcode in the camera's frame opens that product; without
 * the functional consent the scanner shows no camera.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BarcodeScanJobTest {
    @After
    fun stop() = stopKoin()

    /** A camera frame holding [text] as a Code 128 barcode, dark bars on white. */
    private fun frameOf(text: String): CameraFrame {
        val bars = Code128Writer().encode(text, BarcodeFormat.CODE_128, 400, 120)
        val luminance = ByteArray(bars.width * bars.height) { i -> if (bars[i % bars.width, i / bars.width]) 0 else -1 }
        return CameraFrame(bars.width, bars.height, luminance)
    }

    private lateinit var realm: org.koin.core.scope.Scope

    /** Opens the scanner from the search bar's scan icon, the functional consent [functional]; gives the scanner's sheet. */
    private fun openScanner(functional: ConsentStatus): View {
        ShadowChoreographer.setPaused(true)
        val app = ApplicationProvider.getApplicationContext<Application>()
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        LDClient.init().setFlag("app.barcodescannerfeature.is-enabled", LDValue.of(true))
        val koin = startKoin {
            androidContext(app)
            modules(listOf(appModule, AppModules.storeModule) + AppModules.modules + module {
                // The functional consent that the ML Kit scanner needs.
                single<ConsentManager> {
                    Proxy.newProxyInstance(ConsentManager::class.java.classLoader, arrayOf(ConsentManager::class.java)) { _, m, _ ->
                        if (m.name == "getConsentStatus") functional else null
                    } as ConsentManager
                }
                single<MasIdRepository> {
                    Proxy.newProxyInstance(MasIdRepository::class.java.classLoader, arrayOf(MasIdRepository::class.java)) { _, _, _ -> null } as MasIdRepository
                }
            })
        }.koin
        realm = koin.createScope("next", named("storeRealm"))
        val settings = realm.get<SearchSettings>()
        repeat(100) { if (!settings.isBarcodeScannerEnabled()) Thread.sleep(20) }

        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { KoinScope({ realm }) { SearchTabScreen(Modifier, null, PaddingValues()) } }
        idle()
        nodes(activity.window.decorView).first { it.config.getOrNull(SemanticsProperties.TestTag) == "BARCODE_SCANNER_ICON" }
            .config[SemanticsActions.OnClick].action!!.invoke()
        idle()

        return ShadowDialog.getLatestDialog().window!!.decorView
    }

    @Test
    fun aBarcodeScannedFromTheSearchBarOpensTheProduct() {
        val sheet = openScanner(ConsentStatus.Allowed)
        assertTrue(nodes(sheet).any { it.config.getOrNull(SemanticsProperties.TestTag) == "camera_preview" })
        CameraFrames.feed(frameOf("POS-123456789"))
        idle()
        val navigation = realm.get<NavigationManager>()
        val top = navigation.backStacks.value.values.flatten().first { it is Screen.ProductDetailScreen }
        assertEquals("123456", (top as Screen.ProductDetailScreen).itemNumber)
    }

    /** Without the functional consent that the ML Kit scanner needs, the scanner offers no camera. */
    @Test
    fun withoutFunctionalConsentTheScannerShowsNoCamera() {
        val sheet = openScanner(ConsentStatus.Denied)
        assertTrue(nodes(sheet).none { it.config.getOrNull(SemanticsProperties.TestTag) == "camera_preview" })
        assertTrue(testing.texts(sheet).toString(), "Scan a barcode" in testing.texts(sheet))
    }
}
