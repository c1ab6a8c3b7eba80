/*
 * Composable slot that shows a tagged new-in text only when the captured flag is true, and shows
 * nothing otherwise. Each branch is wrapped in its own replaceable group, and the whole slot skips
 * when the composer reports no change.
 */
package app.plp;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.platform.TestTagKt;
import uk.co.welnevio.android.R;
import androidx.compose.ui.Modifier;

public final class NewInLabelContent implements Function2 {
    public final boolean isNewIn;

    public NewInLabelContent(boolean isNewIn) {
        this.isNewIn = isNewIn;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Modifier modifierContentDescription;
        Composer composer = (Composer) composerArg;
        int changed = ((Integer) changedArg).intValue();
        if (!composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            composer.skipToGroupEnd();
        } else if (this.isNewIn) {
            // Distinct group keys for the two branches let Compose tell the shown layout from the
            // hidden one when isNewIn flips between recompositions.
            composer.startReplaceableGroup(-1052939298);
            // The test tag lets UI tests locate this label by the plp-item-new-in string.
            modifierContentDescription = TestTagKt.testTag(Modifier.Companion, "plp-item-new-in");
            // The text comes from the plp_item_new_in string resource, resolved during composition
            // through the composer.
            ItemNumberTextKt.showItemNumber(48, StringResources_androidKt.stringResource(R.string.plp_item_new_in, composer, 0), composer, modifierContentDescription);
            composer.endReplaceableGroup();
        } else {
            // keeps the group structure stable when the label is not shown
            composer.startReplaceableGroup(-1052737891);
            composer.endReplaceableGroup();
        }
        return Unit.INSTANCE;
    }
}
