/*
 * Composable slot that draws the scanner header's close icon and runs the held onClose callback
 * when it is clicked. It skips its body when the composer reports no change.
 */
package app.barcode2;

import androidx.compose.ui.platform.TestTagKt;

import androidx.compose.ui.Modifier;

import kotlin.Unit;

import androidx.compose.runtime.Composer;

import uk.co.welnevio.android.R;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class CloseBarcodeScannerLambda implements Function2 {
    public final Function0 onClose;

    public CloseBarcodeScannerLambda(Function0 onClose) {
        this.onClose = onClose;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = ((Integer) changedArg).intValue();
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            // The test tag lets UI tests locate the icon. The drawable and the content description
            // are passed as resource ids, with flags 6 and defaults 0.
            BarcodeScannerScreenKt.ClickableIcon(TestTagKt.testTag(Modifier.Companion, "close_barcode_scanner"), this.onClose, R.drawable.cross_m_default, R.string.barcode_scanner_header_close_icon_content_description, composer, 6, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
