/*
 * Puts three Compose slot bodies and one hashing function behind a single Function2, chosen by
 * kind. Kind 0 draws a back-arrow action button with a localized content description and
 * IconColors.iconTint. Kind 1 hashes a render entry's key together with its resolved source. Any
 * other kind draws a text button labelled Clear with the clear icon.
 */
package app.cms.ui;

import app.slider.ActionButtonComposable;
import arrays.ArraysKt;
import colors.IconColors;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import icons.ClearIcon;
import kotlin.Unit;
import render2.RenderEntry;
import render2.RenderHelper;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;
import app.state2.Predicate;
import uk.co.welnevio.android.R;

public final class ActionButtonSlot implements Function2 {
    public final int kind;

    public ActionButtonSlot(int i) {
        this.kind = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // kind is final and set only by the constructor, so one instance runs the same branch on
        // every call.
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                // The button is drawn only when Composer.shouldExecute allows it. A changed value
                // of 6 has low two bits equal to 2, so it passes false as the first argument and
                // lets the composer skip to the end of the group. A value of 3 passes true.
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    long iconTint = IconColors.iconTint;
                    ActionButtonComposable.ActionButton(PainterResources_androidKt.painterResource(R.drawable.arrow_left_android_m_default, composer, 0), StringResources_androidKt.stringResource(R.string.settings_sheet_back_btn_content_description, composer, 0), null, iconTint, composer, 3072, 4);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 1:
                Predicate predicate = (Predicate) obj;
                RenderEntry renderEntry = (RenderEntry) obj2;
                // The source is resolved against RenderHelper.defaultKey with the given predicate
                // before hashing, so the result depends on both the key and the resolved value.
                return ArraysKt.hashOf(renderEntry.key, RenderHelper.resolve(renderEntry.source, RenderHelper.defaultKey, predicate));
            default:
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Integer) obj2).intValue();
                if (composer2.shouldExecute((intValue2 & 3) != 2, intValue2 & 1)) {
                    ActionButtonComposable.TextActionButton(ClearIcon.get(), "Clear", null, 0L, composer2, 48, 12);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
