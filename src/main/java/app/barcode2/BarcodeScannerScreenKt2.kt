package app.barcode2

import androidx.lifecycle.LifecycleOwner
import app.camera.rememberIsCameraFullScreen
import app.barcode2.ScreenStateAction
import app.unavailable.FeatureUnavailableContent
import barcodescanner.ScannerSheetState
import barcodescan.BarcodeScannerViewModel
import app.slider.cj_2
import app.slider.zi_2
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import k3.y0_2
import kotlinx.coroutines.CoroutineScope
import unnamed.c1_2
import unnamed.d1_2
import androidx.compose.ui.unit.dp
import androidx.compose.ui.materializeModifier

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
    dirty = (if (restarted.changedInstance(onCameraAction)) 4 else 2) or changed
  } else {
    dirty = changed
  }
  // onCloseSelected uses bits 0x30: 32 when restarted.A reports a difference, otherwise 16.
  if (changed and 0x30 == 0) dirty = dirty or (if (restarted.changedInstance(onCloseSelected)) 32 else 16)
  if (restarted.shouldExecute(dirty and 1, dirty and 0x13 != 18)) {
    // Reassigned here so the restarter below receives null, not the argument, when defaulted.
    cameraAction = if (cameraActionDefaulted != 0) null else cameraAction
    restarted.startReplaceGroup(-1614864554)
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
    restarted.endReplaceGroup()
    val viewModel = resolved as BarcodeScannerViewModel
    val state = g20.e_2.d(viewModel.screenStateFlow, restarted, 0)
    val state2 = g20.e_2.d(viewModel.torchStateFlow, restarted, 0)
    val current = restarted.consume(e8.v_2.a) as LifecycleOwner
    val empty = Composer.Empty
    var rememberedHostState = restarted.rememberedValue()
    // The slot holds the empty marker only on first use, so one host state is created and then
    // reused.
    if (rememberedHostState === empty) {
      rememberedHostState = cj_2()
      restarted.updateRememberedValue(rememberedHostState)
    }
    val snackbarHostState = rememberedHostState as cj_2

    // Picks the first sheet from camera availability and starts the scanner.
    val startChanged = restarted.changedInstance(viewModel)
    var startEffect = restarted.rememberedValue()
    // The block is rebuilt only when viewModel differs or nothing is stored yet. The sheet is set
    // and scanHandled cleared before start() runs.
    if (startChanged || startEffect === empty) {
      val block: suspend CoroutineScope.() -> Unit = {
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
      restarted.updateRememberedValue(startEffect)
    }
    @Suppress("UNCHECKED_CAST")
    y0_2.f(Unit, restarted, startEffect as suspend CoroutineScope.() -> Unit)

    // The observer is rebuilt if either the view model or the lifecycle owner changes.
    val observerChanged = restarted.changedInstance(viewModel) or restarted.changedInstance(current)
    var observerEffect = restarted.rememberedValue()
    if (observerChanged || observerEffect === empty) {
      observerEffect = LifecycleEffectObserver(current, viewModel)
      restarted.updateRememberedValue(observerEffect)
    }
    y0_2.b(current, observerEffect as LifecycleEffectObserver, restarted)

    // TorchControl is emitted only while the torch value is false. Each branch uses its own group
    // key.
    if (!(state2.value as Boolean)) {
      restarted.startReplaceGroup(181370517)
      TorchControl(0, restarted, state2.value as Boolean)
      restarted.endReplaceGroup()
    } else {
      restarted.startReplaceGroup(181434904)
      restarted.endReplaceGroup()
    }
    val isFullScreen = rememberIsCameraFullScreen(null, restarted, 1)
    val companion = androidx.compose.ui.Modifier.Companion
    // Full screen fills the whole height (1.0), otherwise 90% (0.9).
    val modifier2 = if (isFullScreen) companion.fillMaxHeight(1.0f) else companion.fillMaxHeight(0.9f)

    // Box layout node holding the sheets and the snackbar host.
    val boxMeasurePolicy = h2.o_2.d(androidx.compose.ui.Alignment.TopStart, false)
    val hashCode = restarted.T.hashCode()
    val compositionLocalMap = restarted.R()
    val materializedModifier = restarted.materializeModifier(companion)
    val nodeConstructor = y4.e_2.a_2.b_5
    restarted.startReusableNode()
    if (restarted.S) {
      restarted.createNode(nodeConstructor)
    } else {
      restarted.useNode()
    }
    com.lansano.otpublishers.headless.cmp.ui.b_2.e(boxMeasurePolicy, restarted, y4.e_2.a_2.f_4)
    com.lansano.otpublishers.headless.cmp.ui.b_2.e(compositionLocalMap, restarted, y4.e_2.a_2.e_4)
    val setCompositeKeyHash = y4.e_2.a_2.g
    // The key hash is written on insert or when the stored value differs.
    if (restarted.S || restarted.rememberedValue() != hashCode) {
      c1_2.a(hashCode, restarted, hashCode, setCompositeKeyHash)
    }
    com.lansano.otpublishers.headless.cmp.ui.b_2.e(materializedModifier, restarted, y4.e_2.a_2.d_4)

    // Exactly one sheet is drawn. Any other ScannerSheetState type throws below.
    val sheet = state.value as ScannerSheetState
    if (sheet is ScannerSheetState.CameraScannerSheet) {
      restarted.startReplaceGroup(-1718722546)
      val sheetState = state.value as ScannerSheetState
      val manualEntryEnabled = !(state2.value as Boolean)
      val settingsChanged = restarted.changedInstance(viewModel)
      var navigateToSettings = restarted.rememberedValue()
      if (settingsChanged || navigateToSettings === empty) {
        navigateToSettings = viewModel::navigateToDeviceSettings
        restarted.updateRememberedValue(navigateToSettings)
      }
      val queryChanged = restarted.changedInstance(viewModel)
      var onNumberChange = restarted.rememberedValue()
      if (queryChanged || onNumberChange === empty) {
        onNumberChange = SearchQueryListener(viewModel)
        restarted.updateRememberedValue(onNumberChange)
      }
      // This also depends on state, so a new state object rebuilds the action.
      val actionChanged = restarted.changedInstance(viewModel) or restarted.changed(state)
      var enterActions = restarted.rememberedValue()
      if (actionChanged || enterActions === empty) {
        enterActions = ScreenStateAction(1, viewModel, state)
        restarted.updateRememberedValue(enterActions)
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
      restarted.endReplaceGroup()
    } else if (sheet is ScannerSheetState.ManualEntrySheet) {
      restarted.startReplaceGroup(-1718013173)
      val uiState = state.value as ScannerSheetState
      val validateChanged = restarted.changedInstance(viewModel)
      var validateBarcode = restarted.rememberedValue()
      if (validateChanged || validateBarcode === empty) {
        validateBarcode = viewModel::isValidBarcodeNumber
        restarted.updateRememberedValue(validateBarcode)
      }
      val numberChanged = restarted.changedInstance(viewModel)
      var onBarcodeNumberChange = restarted.rememberedValue()
      if (numberChanged || onBarcodeNumberChange === empty) {
        onBarcodeNumberChange = ManualEntryNumberChange(viewModel)
        restarted.updateRememberedValue(onBarcodeNumberChange)
      }
      val submitChanged = restarted.changedInstance(viewModel)
      var onSubmit = restarted.rememberedValue()
      if (submitChanged || onSubmit === empty) {
        onSubmit = ManualEntrySubmit(viewModel, snackbarHostState)
        restarted.updateRememberedValue(onSubmit)
      }
      // Like enterActions, this is keyed on state as well as viewModel.
      val validateRequestChanged = restarted.changedInstance(viewModel) or restarted.changed(state)
      var onValidateRequest = restarted.rememberedValue()
      if (validateRequestChanged || onValidateRequest === empty) {
        onValidateRequest = ManualEntryValidate(viewModel, state)
        restarted.updateRememberedValue(onValidateRequest)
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
      restarted.endReplaceGroup()
    } else {
      if (sheet !is ScannerSheetState.FeatureUnavailableSheet) {
        throw d1_2.a(restarted, -1302370647, false)
      }
      restarted.startReplaceGroup(-1717349928)
      val messageRes = (state.value as ScannerSheetState).messageRes
      val actionChanged = restarted.changedInstance(viewModel)
      var unavailableAction = restarted.rememberedValue()
      if (actionChanged || unavailableAction === empty) {
        unavailableAction = ScannerViewModelAction(viewModel, 0)
        restarted.updateRememberedValue(unavailableAction)
      }
      // dirty and 0x70 forwards the onCloseSelected bits in place.
      FeatureUnavailableContent(
          messageRes,
          dirty and 0x70,
          restarted,
          onCloseSelected,
          unavailableAction as ScannerViewModelAction,
      )
      restarted.endReplaceGroup()
    }
    val alignment = androidx.compose.ui.Alignment.BottomCenter
    // The snackbar host is aligned within the box and padded by 16 on every sheet.
    ScannerOverlay(
        h2.u_2.a.a(companion, alignment).padding(16f.dp),
        snackbarHostState,
        restarted,
        48,
    )
    // true closes the box node group opened before the sheets.
    restarted.endNode()
  } else {
    restarted.skipToGroupEnd()
  }
  val recomposeScope = restarted.endRestartGroup()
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
  val dirty = (if (restarted.changed(modifier)) 4 else 2) or changed
  if (restarted.shouldExecute(dirty and 1, dirty and 0x13 != 18)) {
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
    restarted.skipToGroupEnd()
  }
  val recomposeScope = restarted.endRestartGroup()
  if (recomposeScope != null) {
    recomposeScope.d = ScannerOverlayRestarter(modifier, changed, 0, snackbarHostState)
  }
}
