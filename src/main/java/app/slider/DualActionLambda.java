package app.slider;

import barcodescanner.ScannerSheetState;
import app.barcode2.BarcodeScannerBodyKt;
import base.FunctionBase;
import kotlin.Unit;
import forms.FormState;
import design.ThemeSpec;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.RecomposeScopeImplKt;

/**
 * Packs two unrelated composable calls into one Function2 class, chosen by navigationButton. Mode
 * 0 forwards to SensorMonitor.ActionButton and mode 1 to BarcodeScannerBodyKt.ScanningOverlay.
 * Each constructor fixes the mode and fills the shared Object and FunctionBase fields with the
 * types its branch in invoke casts back. Because the mode and the field types are fixed together,
 * the casts hold for every instance.
 */
public final class DualActionLambda implements Function2 {

    /**
     * Mode selector, set by the constructors only: 0 from the ComposableLambdaImpl constructor and
     * 1 from the Modifier-first constructor.
     */
    public final int navigationButton;
    public final Modifier snackbar;
    /**
     * Holds a ComposableLambdaImpl in mode 0 and a Function1 in mode 1, so it is typed as their common
     * FunctionBase.
     */
    public final FunctionBase startActions;
    public final boolean overlayContent;
    /**
     * A Function0 in both modes, so invoke uses it without a cast. It is the second ActionButton
     * argument in mode 0 and the third ScanningOverlay argument in mode 1.
     */
    public final Function0 endActions;
    /**
     * Holds a SheetConfig in mode 0 and a Function0 in mode 1.
     */
    public final Object footerContent;
    /**
     * Holds a ThemeSpec in mode 0 and a Function0 in mode 1.
     */
    public final Object scannerView;
    /**
     * Holds a FormState in mode 0 and a ScannerSheetState in mode 1.
     */
    public final Object snackbarHostState;

    /**
     * Mode 0 constructor for ActionButton. Its trailing int is not kept, because that branch uses
     * a fixed flag constant.
     */
    public DualActionLambda(ComposableLambdaImpl composableLambda, Function0 function0, Modifier modifier2, boolean overlayContent, SheetConfig sheetConfig, ThemeSpec themeSpec, FormState formState, int i) {
        this.navigationButton = 0;
        this.startActions = composableLambda;
        this.endActions = function0;
        this.snackbar = modifier2;
        this.overlayContent = overlayContent;
        this.footerContent = sheetConfig;
        this.scannerView = themeSpec;
        this.snackbarHostState = formState;
    }

    /**
     * Mode 1 constructor for ScanningOverlay. Note that the Function1 goes into startActions and
     * the Modifier into snackbar, the reverse of their order in mode 0.
     */
    public DualActionLambda(Modifier toolbarState, Function1 inputSession, Function0 updateTask, boolean isDelicate, Function0 diagnosticsCallback, Function0 messageHandler, ScannerSheetState listWithHeaderAdapter, int i) {
        this.navigationButton = 1;
        this.snackbar = toolbarState;
        this.startActions = inputSession;
        this.endActions = updateTask;
        this.overlayContent = isDelicate;
        this.footerContent = diagnosticsCallback;
        this.scannerView = messageHandler;
        this.snackbarHostState = listWithHeaderAdapter;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (navigationButton) {
            // Casts each shared field back to its mode 0 type. A mismatch would throw
            // ClassCastException, but the mode 0 constructor always stores these types.
            case 0 -> {
                ComposableLambdaImpl composableLambda = (ComposableLambdaImpl) startActions;
                Function0 function0 = (Function0) endActions;
                SheetConfig sheetConfig = (SheetConfig) footerContent;
                ThemeSpec themeSpec = (ThemeSpec) scannerView;
                FormState formState = (FormState) snackbarHostState;
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // Mode 0 always passes the fixed constant 100666375 to updateChangedFlags.
                int $$changed = RecomposeScopeImplKt.updateChangedFlags(100666375);
                SensorMonitor.ActionButton(composableLambda, function0, snackbar, overlayContent, sheetConfig, themeSpec, formState, composer, $$changed);
                return Unit.INSTANCE;
            }
            default -> {
                // In mode 1, startActions goes out as the Function1 second argument and endActions
                // as the third.
                Function1 function1 = (Function1) startActions;
                Function0 function0 = (Function0) footerContent;
                Function0 function02 = (Function0) scannerView;
                ScannerSheetState dockedSheetState = (ScannerSheetState) snackbarHostState;
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // Mode 1 always uses 1 as the input flags.
                int $$changed3 = RecomposeScopeImplKt.updateChangedFlags(1);
                BarcodeScannerBodyKt.ScanningOverlay(snackbar, function1, endActions, overlayContent, function0, function02, dockedSheetState, composer, $$changed3);
                return Unit.INSTANCE;
            }
        }
    }
}
