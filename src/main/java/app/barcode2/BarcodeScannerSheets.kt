/*
 * Shows one scanner sheet chosen from the view model's collected state, replaced by the
 * feature-unavailable sheet when ML Kit is disabled, with a snackbar host drawn on top at the
 * bottom. Camera scans and manual submissions share one callback that passes the value to the view
 * model before the optional camera action. The scanner controller records the open, each camera
 * scan and each manual success.
 */
package app.barcode2

import app.camera.rememberIsCameraFullScreen
import barcodescanner.ScannerSheetState
import barcodescan.BarcodeScannerViewModel
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState as cj_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import org.koin.compose.viewmodel.koinViewModel

/**
 * The scanner: the camera sheet, the manual entry sheet, or the feature-unavailable sheet when the
 * ML Kit scanner may not be used, over a snackbar host. A scan or a submitted number opens the
 * product; [onCameraAction], when given, runs after it. [onCloseSelected] closes the scanner.
 */
@Composable
fun BarcodeScannerScreen(onCameraAction: (() -> Unit)? = null, onCloseSelected: () -> Unit) {
  val viewModel: BarcodeScannerViewModel = koinViewModel()
  val state = viewModel.screenState.collectAsState().value
  val snackbarHostState = remember { cj_2() }
  // Keyed on the view model, so the ML Kit check is not repeated on recomposition.
  val available = remember(viewModel) { viewModel.useCase.isMlKitEnabled() }
  LaunchedEffect(viewModel) { viewModel.scannerController.trackScannerOpened() }
  // Full height when the camera is full screen, otherwise 90 percent.
  val modifier = Modifier.fillMaxHeight(if (rememberIsCameraFullScreen()) 1.0f else 0.9f)
  val scanned: (String) -> Unit = { value ->
    viewModel.handleScannedValue(value)
    onCameraAction?.invoke()
  }
  Box {
    // An unavailable scanner hides both the camera and manual sheets, whatever the view model
    // state says.
    val sheet = if (available) state else ScannerSheetState.FeatureUnavailableSheet
    when (sheet) {
      ScannerSheetState.CameraScannerSheet -> BarcodeScannerScreenLayout(
          modifier,
          { viewModel.scannerController.trackCameraScan(it); scanned(it) },
          { viewModel.toggleScreenState(sheet) },
          sheet,
          onCloseSelected,
          onCloseSelected,
          viewModel.useCase.isCameraPermissionGranted(),
          viewModel.useCase::openAppSettings,
      )
      ScannerSheetState.ManualEntrySheet -> {
        // Kept across recompositions, but dropped when another sheet replaces this branch.
        val number = remember { mutableStateOf("") }
        Scaffold(
            modifier = modifier,
            topBar = { BarcodeScannerTopBar(sheet, { viewModel.toggleScreenState(sheet) }, onCloseSelected) },
            content = { BarcodeScannerContent(
                onNumberChange = { number.value = it },
                onValidate = { it.length == 6 },
                onSubmit = { viewModel.scannerController.trackManualScanSuccess(number.value); scanned(number.value) },
                onClose = onCloseSelected,
                uiState = sheet,
            )(it) },
        )
      }
      ScannerSheetState.FeatureUnavailableSheet ->
        Scaffold(modifier = modifier, topBar = { BarcodeScannerTopBar(sheet, onCloseSelected, onCloseSelected) }) {}
    }
    // Placed last in the Box so it draws over the sheet, 16 dp from the bottom edge.
    ScannerOverlay(Modifier.align(Alignment.BottomCenter).padding(16.dp), snackbarHostState)
  }
}

@Composable
fun ScannerOverlay(modifier: Modifier, snackbarHostState: cj_2) {
  SnackbarHost(snackbarHostState, modifier)
}
