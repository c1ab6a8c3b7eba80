/*
 * Compose content lambda with two icon-button variants that share the same skip check. Variant 0
 * draws a clear-icon button labelled Remove Recent Search, tinted with the theme icon tint. Any
 * other variant draws a Back button with the back icon painter. Each path returns Unit.
 */
package app.search.ui;

import kotlin.Unit;
import app.slider.ActionButtonComposable;
import colors.ColorTokens;
import kotlin.jvm.functions.Function2;
import icons.IconPainters;
import androidx.compose.ui.Modifier;
import painter.ImageResource;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.runtime.Composer;
import uk.co.welnevio.android.R;

public final class RecentSearchHeaderContent implements Function2 {
    /**
     * Selects the branch in invoke; only 0 gives the remove button, and every other value gives
     * the Back button.
     */
    public final int variant;

    public RecentSearchHeaderContent(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        switch (this.variant) {
            case 0: {
                Composer composer = (Composer) composerObject;
                int changed = ((Number) changedObject).intValue();
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // painterResource is resolved with this composer inside the guarded block, so
                    // it is only read when the skip check lets the body run.
                    ImageResource icon = PainterResources_androidKt.painterResource(R.drawable.clear_m_default, composer, 0);
                    long tint = ColorTokens.iconTint;
                    // Unlike the Back variant, this call passes an explicit Modifier.Companion and
                    // tint; the numeric arguments are forwarded as they stand.
                    ActionButtonComposable.actionButton(icon, "Remove Recent Search", Modifier.Companion, tint, composer, 3504, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) composerObject;
                int changed = ((Number) changedObject).intValue();
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    ActionButtonComposable.actionButtonWithPainter(IconPainters.backIcon(), "Back", null, 0L, composer, 48, 12);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
