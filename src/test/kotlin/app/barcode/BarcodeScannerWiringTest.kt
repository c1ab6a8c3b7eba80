package app.barcode

import android.Manifest
import android.app.Application
import androidx.compose.material3.SnackbarHostState
import androidx.test.core.app.ApplicationProvider
import barcodescan.BarcodeScannerViewModel
import di.appModule
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import navigation.tabs.Tab
import navigation3.NavigationManager
import navigation3.Navigator
import navigation3.Screen
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.Koin
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import uk.co.welnevio.android.R

/**
 * The scanner through the app's Koin modules: a scan opens product detail; the camera permission
 * check and the error snackbar of ScannerPermissionHandler.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class BarcodeScannerWiringTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val navigation = NavigationManager(Tab.entries, Navigator(), Tab.Home)
    private lateinit var koin: Koin

    @Before
    fun start() {
        // The navigation manager is not bound by the app's modules yet.
        koin = startKoin { androidContext(app); modules(appModule, module { single { navigation } }) }.koin
    }

    @After
    fun stop() = stopKoin()

    @Test
    fun scanOpensProductDetail() {
        koin.get<BarcodeScannerViewModel>().handleScannedValue("12345678")
        val top = navigation.backStacks.value[Tab.Home].orEmpty().last()
        assertEquals("123456", (top as Screen.ProductDetailScreen).itemNumber)
    }

    @Test
    fun cameraPermissionAndErrorSnackbar() = runBlocking {
        val permissions = koin.get<ScannerPermissions>()
        assertFalse(permissions.isCameraPermissionGranted())
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        assertTrue(permissions.isCameraPermissionGranted())

        val host = SnackbarHostState()
        val job = launch { permissions.showScannerError(host) }
        while (host.currentSnackbarData == null) delay(10)
        assertEquals(app.getString(R.string.barcode_scanner_snackbar_error_message), host.currentSnackbarData!!.visuals.message)
        host.currentSnackbarData!!.dismiss()
        job.join()
    }
}
