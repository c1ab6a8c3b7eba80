/*
 * Composable content that builds the barcode scanner scaffold and adjusts the base Modifier when
 * the layout is a rail. Its three slots are a case lambda fed the sheet state, a content lambda
 * wrapping the loading callback and a close icon that runs the errorMessage callback. When the
 * composer allows skipping and nothing changed, the group is skipped instead.
 */
package app.barcode2;

import barcodescanner.ScannerSheetState;

import dialogs.MultiCaseLambda;

import app.pdp.ui.ScannerContentLambda;

import theming.ImageLoader;

import app.ui.design.NavigationTypeKt;

import kotlin.Unit;

import androidx.compose.ui.Modifier;

import s3.ComposableLambdas;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ScreenDialogLambda implements Function2 {
    public final Function0 errorMessage;
    public final Function0 loading;
    /**
     * Sheet state handed to the first slot.
     */
    public final ScannerSheetState onAction;

    public ScreenDialogLambda(ScannerSheetState onAction, Function0 loading, Function0 errorMessage) {
        this.onAction = onAction;
        this.loading = loading;
        this.errorMessage = errorMessage;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        int intValue = ((Integer) p2).intValue();
        if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            boolean isRailLayout = NavigationTypeKt.isRailLayout(null, composer, 1);
            Modifier modifier = Modifier.Companion;
            // Each slot goes in with a fixed integer key. Because the third slot is
            // CloseBarcodeScannerLambda, clicking close calls errorMessage.
            BarcodeScannerScreenKt.BarcodeScannerScaffold(isRailLayout ? ImageLoader.adjustForRail(modifier) : modifier, ComposableLambdas.remember(1611158198, new MultiCaseLambda(this.onAction, 2), composer), ComposableLambdas.remember(1044246165, new ScannerContentLambda(this.loading), composer), ComposableLambdas.remember(477334132, new CloseBarcodeScannerLambda(this.errorMessage), composer), composer, 3504, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
