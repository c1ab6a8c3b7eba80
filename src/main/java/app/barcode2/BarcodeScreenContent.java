/*
 * Composable content for the barcode scanner screen. When the composer asks it to run, it builds
 * the scaffold with three slots: a title read from the sheet state, a slot wrapping onSubmit and a
 * close slot wrapping onClose. Otherwise it skips its group.
 */
package app.barcode2;

import barcodescanner.ScannerSheetState;

import app.ui.design.NavigationTypeKt;

import app.slider.TrailingIconLambda;

import theming.ImageLoader;

import androidx.compose.runtime.Composer;
import k3.SlotActionLambda;

import androidx.compose.ui.Modifier;

import s3.ComposableLambdas;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class BarcodeScreenContent implements Function2 {
    public final Function0 onClose;
    public final Function0 onSubmit;
    public final ScannerSheetState state;

    public BarcodeScreenContent(ScannerSheetState state, Function0 onSubmit, Function0 onClose) {
        this.state = state;
        this.onSubmit = onSubmit;
        this.onClose = onClose;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        int intValue = ((Integer) p2).intValue();
        // Runs the body unless the low two flag bits equal 2 and the composer allows skipping. For
        // flags 2 with skipping allowed, the else branch keeps the output composed earlier.
        if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            // A rail layout passes the base Modifier through adjustForRail, and any other layout
            // uses it unchanged.
            boolean isRailLayout = NavigationTypeKt.isRailLayout(null, composer, 1);
            Modifier modifier = Modifier.Companion;
            BarcodeScannerScreenKt.BarcodeScannerScaffold(isRailLayout ? ImageLoader.adjustForRail(modifier) : modifier, ComposableLambdas.remember(377805174, new ScreenInfoLambda(this.state), composer), ComposableLambdas.remember(1716297429, new SlotActionLambda(this.onSubmit, 1), composer), ComposableLambdas.remember(-1240177612, new TrailingIconLambda(this.onClose, 1), composer), composer, 3504, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
