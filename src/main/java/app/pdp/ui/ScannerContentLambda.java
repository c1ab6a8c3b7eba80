/*
 * Composable lambda with two forms chosen by kind. Kind 0 draws a logo list from the captured
 * items, and kind 1 draws a back-arrow icon that calls a captured callback. Each constructor sets
 * kind itself, so the form follows from which constructor is used.
 */
package app.pdp.ui;

import app.barcode2.BarcodeScannerScreenKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import java.util.List;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.TestTagKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ScannerContentLambda implements Function2 {
    public final int kind;
    public final Object captured;

    public ScannerContentLambda(int kind, List items) {
        this.kind = 0;
        this.captured = items;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (kind) {
            case 0:
                {
                    List items = (List) captured;
                    Composer composer = (Composer) composerArg;
                    ((Integer) changedArg).getClass();
                    // The list form passes fixed flags and ignores the incoming value apart from
                    // its Integer cast.
                    HtmlTextContent.LogoList(items, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                    return Unit.INSTANCE;
                }
            default:
                {
                    Function0 onBack = (Function0) captured;
                    Composer composer = (Composer) composerArg;
                    int intValue = (Integer) changedArg;
                    // The icon form skips when the low two bits of the flags equal 2 and Compose
                    // allows it, keeping the earlier icon.
                    if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                        // The modifier carries the test tag back_button so UI tests can find the
                        // icon; flags 6 and 0 are passed as given.
                        BarcodeScannerScreenKt.ClickableIcon(TestTagKt.testTag(Modifier.Companion, "back_button"), onBack,
                                uk.co.welnevio.android.R.drawable.arrow_left_android_m_default,
                                uk.co.welnevio.android.R.string.barcode_scanner_back_btn_content_description, composer, 6, 0);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
        }
    }

    public ScannerContentLambda(Function0 onBack) {
        this.kind = 1;
        this.captured = onBack;
    }
}
