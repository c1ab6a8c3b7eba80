/*
 * Compose content lambda that draws the barcode-scanner action button, using a drawable and a
 * content-description string resolved through the composer, or skips drawing when the composer
 * allows it; it always returns Unit.
 */
package app.search.ui;

import kotlin.Unit;
import app.slider.ActionButtonComposable;
import colors.ColorTokens;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.runtime.Composer;
import uk.co.welnevio.android.R;

public final class BarcodeIconContent implements Function2 {
    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        int changed = ((Number) changedObject).intValue();
        // The low two bits equal to 2 mean the caller reports no changes: with changed = 2, (2 &
        // 3) != 2 is false, so the composer may skip the body.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            ActionButtonComposable.actionButton(PainterResources_androidKt.painterResource(R.drawable.barcode_m_default, composer, 0), StringResources_androidKt.stringResource(R.string.barcode_scanner_launch_scanner_btn_content_description, composer, 0), null, ColorTokens.iconTint, composer, 3072, 4);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
