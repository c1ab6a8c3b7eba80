package barcodescan

import androidx.compose.material3.SnackbarHostState
import app.barcode.BarcodeScanEvents
import app.barcode.ScannerPermissions
import barcodescanner.ScannerSheetState
import navigation.tabs.Tab
import navigation3.NavigationManager
import navigation3.Navigator
import navigation3.Screen
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A scan opens product detail once, with the normalised number; the sheet toggle tracks the sheet it opens. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class BarcodeScannerViewModelTest {
    private val tracked = mutableListOf<String>()
    private val events = object : BarcodeScanEvents {
        override fun trackCameraScan(barcodeValue: String) { tracked += "camera" }
        override fun trackManualScanOpened() { tracked += "manual opened" }
        override fun trackScannerOpened() { tracked += "scanner opened" }
        override fun trackManualScanSuccess(barcodeValue: String) { tracked += "manual" }
    }
    private val permissions = object : ScannerPermissions {
        override fun isMlKitEnabled() = true
        override fun isCameraPermissionGranted() = true
        override fun resetScanner() {}
        override suspend fun showScannerError(snackbarHostState: SnackbarHostState) {}
        override fun openAppSettings() {}
    }
    private val navigation = NavigationManager(Tab.entries, Navigator(), Tab.Home)
    private val viewModel = BarcodeScannerViewModel(navigation, permissions, events)

    @Test
    fun firstScanOpensProductDetailWithTheNormalisedNumber() {
        viewModel.handleScannedValue("pos: 12-34-5678")
        viewModel.handleScannedValue("999999")
        val stack = navigation.backStacks.value[Tab.Home].orEmpty().toList()
        assertEquals(2, stack.size)
        assertEquals("123456", (stack.last() as Screen.ProductDetailScreen).itemNumber)
    }

    @Test
    fun toggleSwitchesSheetsAndTracksTheOpenedOne() {
        viewModel.toggleScreenState(ScannerSheetState.CameraScannerSheet)
        assertEquals(ScannerSheetState.ManualEntrySheet, viewModel.screenState.value)
        viewModel.toggleScreenState(ScannerSheetState.ManualEntrySheet)
        assertEquals(ScannerSheetState.CameraScannerSheet, viewModel.screenState.value)
        assertEquals(listOf("manual opened", "scanner opened"), tracked)
    }
}
