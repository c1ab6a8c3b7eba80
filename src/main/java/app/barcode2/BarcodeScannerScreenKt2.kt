package app.barcode2

import androidx.lifecycle.LifecycleOwner
import app.camera.rememberIsCameraFullScreen
import app.barcode2.ScreenStateAction
import app.unavailable.FeatureUnavailableContent
import barcodescanner.ScannerSheetState
import barcodescan.BarcodeScannerViewModel
import app.slider.cj_2
import app.slider.zi_2
import h2.n3_2
import h2.x2_2
import androidx.compose.runtime.Composer
import k3.y0_2
import t00.h0_2
import unnamed.c1_2
import unnamed.d1_2

/**
 * Bit 1 of defaults means onCameraAction was not supplied and is treated as null.
 */
public fun BarcodeScannerScreen(
    changed: Int,
    defaults: Int,
    composer: Composer,
    onCameraAction: (() -> Unit)?,
    onCloseSelected: () -> Unit,
) {
  val restarted = composer.startRestartGroup(-751696118)
  val cameraActionDefaulted = defaults and 1
  var cameraAction: (() -> Unit)? = onCameraAction
  var dirty: Int
  // A defaulted cameraAction is marked with 6, so it never reads as changed.
  if (cameraActionDefaulted != 0) {
    dirty = changed or 6
  } else if (changed and 6 == 0) {
    dirty = (if (restarted.A(onCameraAction)) 4 else 2) or changed
  } else {
    dirty = changed
  }
  // onCloseSelected uses bits 0x30: 32 when restarted.A reports a difference, otherwise 16.
  if (changed and 0x30 == 0) dirty = dirty or (if (restarted.A(onCloseSelected)) 32 else 16)
  if (restarted.q(dirty and 1, dirty and 0x13 != 18)) {
    // Reassigned here so the restarter below receives null, not the argument, when defaulted.
    cameraAction = if (cameraActionDefaulted != 0) null else cameraAction
    restarted.N(-1614864554)
    val storeOwner = h8.b_2.a(restarted)
    // Throws IllegalStateException with this message when no owner is present.
    checkNotNull(storeOwner) { "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner" }
    val defaultViewModelCreationExtras = i30.a_2.a(storeOwner)
    val koinScope = r20.a_2.a(restarted)
    val clazz = BarcodeScannerViewModel::class
    val resolved = i30.b_2.a(
        clazz,
        storeOwner.viewModelStore,
        null,
        defaultViewModelCreationExtras,
        koinScope,
        null,
    )
    restarted.W(false)
    val viewModel = resolved as BarcodeScannerViewModel
    val state = g20.e_2.d(viewModel.screenStateFlow, restarted, 0)
    val state2 = g20.e_2.d(viewModel.torchStateFlow, restarted, 0)
    val current = restarted.u(e8.v_2.a) as LifecycleOwner
    val empty = Composer.Empty
    var rememberedHostState = restarted.y()
    // The slot holds the empty marker only on first use, so one host state is created and then
    // reused.
    if (rememberedHostState === empty) {
      rememberedHostState = cj_2()
      restarted.r(rememberedHostState)
    }
    val snackbarHostState = rememberedHostState as cj_2

    // Picks the first sheet from camera availability and starts the scanner.
    val startChanged = restarted.A(viewModel)
    var startEffect = restarted.y()
    // The block is rebuilt only when viewModel differs or nothing is stored yet. The sheet is set
    // and scanHandled cleared before start() runs.
    if (startChanged || startEffect === empty) {
      val block: suspend h0_2.() -> Unit = {
        val screenState = viewModel.screenState
        if (viewModel.useCase.isCameraAvailable()) {
          screenState.value = ScannerSheetState.CameraScannerSheet
        } else {
          screenState.value = ScannerSheetState.FeatureUnavailableSheet
        }
        viewModel.scanHandled = false
        viewModel.scannerController.start()
      }
      startEffect = block
      restarted.r(startEffect)
    }
    @Suppress("UNCHECKED_CAST")
    y0_2.f(Unit, restarted, startEffect as suspend h0_2.() -> Unit)

    // The observer is rebuilt if either the view model or the lifecycle owner changes.
    val observerChanged = restarted.A(viewModel) or restarted.A(current)
    var observerEffect = restarted.y()
    if (observerChanged || observerEffect === empty) {
      observerEffect = LifecycleEffectObserver(current, viewModel)
      restarted.r(observerEffect)
    }
    y0_2.b(current, observerEffect as LifecycleEffectObserver, restarted)

    // TorchControl is emitted only while the torch value is false. Each branch uses its own group
    // key.
    if (!(state2.value as Boolean)) {
      restarted.N(181370517)
      TorchControl(0, restarted, state2.value as Boolean)
      restarted.W(false)
    } else {
      restarted.N(181434904)
      restarted.W(false)
    }
    val isFullScreen = rememberIsCameraFullScreen(null, restarted, 1)
    val companion = androidx.compose.ui.Modifier.Companion
    // Full screen fills the whole height (1.0), otherwise 90% (0.9).
    val modifier2 = if (isFullScreen) n3_2.c(companion, 1.0f) else n3_2.c(companion, 0.9f)

    // Box layout node holding the sheets and the snackbar host.
    val boxMeasurePolicy = h2.o_2.d(androidx.compose.ui.Alignment.TopStart, false)
    val hashCode = restarted.T.hashCode()
    val compositionLocalMap = restarted.R()
    val materializedModifier = y3.h_2.c(restarted, companion)
    val nodeConstructor = y4.e_2.a_2.b_5
    restarted.D()
    if (restarted.S) {
      restarted.E(nodeConstructor)
    } else {
      restarted.p()
    }
    com.lansano.otpublishers.headless.cmp.ui.b_2.e(boxMeasurePolicy, restarted, y4.e_2.a_2.f_4)
    com.lansano.otpublishers.headless.cmp.ui.b_2.e(compositionLocalMap, restarted, y4.e_2.a_2.e_4)
    val setCompositeKeyHash = y4.e_2.a_2.g
    // The key hash is written on insert or when the stored value differs.
    if (restarted.S || restarted.y() != hashCode) {
      c1_2.a(hashCode, restarted, hashCode, setCompositeKeyHash)
    }
    com.lansano.otpublishers.headless.cmp.ui.b_2.e(materializedModifier, restarted, y4.e_2.a_2.d_4)

    // Exactly one sheet is drawn. Any other ScannerSheetState type throws below.
    val sheet = state.value as ScannerSheetState
    if (sheet is ScannerSheetState.CameraScannerSheet) {
      restarted.N(-1718722546)
      val sheetState = state.value as ScannerSheetState
      val manualEntryEnabled = !(state2.value as Boolean)
      val settingsChanged = restarted.A(viewModel)
      var navigateToSettings = restarted.y()
      if (settingsChanged || navigateToSettings === empty) {
        navigateToSettings = viewModel::navigateToDeviceSettings
        restarted.r(navigateToSettings)
      }
      val queryChanged = restarted.A(viewModel)
      var onNumberChange = restarted.y()
      if (queryChanged || onNumberChange === empty) {
        onNumberChange = SearchQueryListener(viewModel)
        restarted.r(onNumberChange)
      }
      // This also depends on state, so a new state object rebuilds the action.
      val actionChanged = restarted.A(viewModel) or restarted.M(state)
      var enterActions = restarted.y()
      if (actionChanged || enterActions === empty) {
        enterActions = ScreenStateAction(1, viewModel, state)
        restarted.r(enterActions)
      }
      // The mask is shifted by 12 and kept to 0x7e000, moving caller bits 1-6 up. For example,
      // 0x36 becomes 0x36000.
      @Suppress("UNCHECKED_CAST")
      ScannerOverlayBody(
          modifier2,
          onNumberChange as SearchQueryListener,
          enterActions as ScreenStateAction,
          sheetState,
          cameraAction,
          onCloseSelected,
          manualEntryEnabled,
          navigateToSettings as () -> Unit,
          restarted,
          dirty shl 12 and 0x7e000,
      )
      restarted.W(false)
    } else if (sheet is ScannerSheetState.ManualEntrySheet) {
      restarted.N(-1718013173)
      val uiState = state.value as ScannerSheetState
      val validateChanged = restarted.A(viewModel)
      var validateBarcode = restarted.y()
      if (validateChanged || validateBarcode === empty) {
        validateBarcode = viewModel::isValidBarcodeNumber
        restarted.r(validateBarcode)
      }
      val numberChanged = restarted.A(viewModel)
      var onBarcodeNumberChange = restarted.y()
      if (numberChanged || onBarcodeNumberChange === empty) {
        onBarcodeNumberChange = ManualEntryNumberChange(viewModel)
        restarted.r(onBarcodeNumberChange)
      }
      val submitChanged = restarted.A(viewModel)
      var onSubmit = restarted.y()
      if (submitChanged || onSubmit === empty) {
        onSubmit = ManualEntrySubmit(viewModel, snackbarHostState)
        restarted.r(onSubmit)
      }
      // Like enterActions, this is keyed on state as well as viewModel.
      val validateRequestChanged = restarted.A(viewModel) or restarted.M(state)
      var onValidateRequest = restarted.y()
      if (validateRequestChanged || onValidateRequest === empty) {
        onValidateRequest = ManualEntryValidate(viewModel, state)
        restarted.r(onValidateRequest)
      }
      // Shift by 15 and mask 0x380000 pass only the onCloseSelected bits. For example, 0x20
      // becomes 0x100000.
      @Suppress("UNCHECKED_CAST")
      ManualEntryScaffold(
          modifier2,
          uiState,
          validateBarcode as (String) -> Boolean,
          onBarcodeNumberChange as ManualEntryNumberChange,
          onSubmit as ManualEntrySubmit,
          onValidateRequest as ManualEntryValidate,
          onCloseSelected,
          restarted,
          dirty shl 15 and 0x380000,
      )
      restarted.W(false)
    } else {
      if (sheet !is ScannerSheetState.FeatureUnavailableSheet) {
        throw d1_2.a(restarted, -1302370647, false)
      }
      restarted.N(-1717349928)
      val messageRes = (state.value as ScannerSheetState).messageRes
      val actionChanged = restarted.A(viewModel)
      var unavailableAction = restarted.y()
      if (actionChanged || unavailableAction === empty) {
        unavailableAction = ScannerViewModelAction(viewModel, 0)
        restarted.r(unavailableAction)
      }
      // dirty and 0x70 forwards the onCloseSelected bits in place.
      FeatureUnavailableContent(
          messageRes,
          dirty and 0x70,
          restarted,
          onCloseSelected,
          unavailableAction as ScannerViewModelAction,
      )
      restarted.W(false)
    }
    val alignment = androidx.compose.ui.Alignment.BottomCenter
    // The snackbar host is aligned within the box and padded by 16 on every sheet.
    ScannerOverlay(
        x2_2.f(h2.u_2.a.a(companion, alignment), 16f),
        snackbarHostState,
        restarted,
        48,
    )
    // true closes the box node group opened before the sheets.
    restarted.W(true)
  } else {
    restarted.G()
  }
  val recomposeScope = restarted.Y()
  if (recomposeScope != null) {
    // The restarter reuses the original changed and defaults with the resolved cameraAction.
    recomposeScope.d = BarcodeScannerScreenRestarter(changed, defaults, cameraAction, onCloseSelected)
  }
}

public fun ScannerOverlay(
    modifier: androidx.compose.ui.Modifier,
    snackbarHostState: cj_2,
    composer: Composer,
    changed: Int,
) {
  val restarted = composer.startRestartGroup(1411227712)
  val dirty = (if (restarted.M(modifier)) 4 else 2) or changed
  if (restarted.q(dirty and 1, dirty and 0x13 != 18)) {
    // 0x186 is fixed. The modifier bits shift by 3: dirty 4 gives 0x1a6.
    zi_2.b(
        snackbarHostState,
        modifier,
        ScanScreenDefaults.content,
        restarted,
        0x186 or (dirty shl 3 and 0x70),
        0,
    )
  } else {
    restarted.G()
  }
  val recomposeScope = restarted.Y()
  if (recomposeScope != null) {
    recomposeScope.d = ScannerOverlayRestarter(modifier, changed, 0, snackbarHostState)
  }
}
