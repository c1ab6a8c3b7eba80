/*
 * Shows the new-in label for a product item when the captured flag is set, and an empty group
 * otherwise.
 */
package app.plp.items;

import app.plp.ItemNumberTextKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.platform.TestTagKt;

public final class NewInBadge implements kotlin.jvm.functions.Function2 {
    public final boolean isNew;

    public NewInBadge(boolean isNew) {
        this.isNew = isNew;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) o;
        int changed = (Integer) o2;
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (this.isNew) {
                composer.startReplaceGroup(-1992768849);
                // The plp-item-new-in test tag identifies the badge in UI tests; the text is
                // looked up with stringResource, which needs the composer and so must run inside
                // composition as it does here.
                androidx.compose.ui.Modifier testTag = TestTagKt.testTag(androidx.compose.ui.Modifier.Companion, "plp-item-new-in");
                ItemNumberTextKt.showItemNumber(48, StringResources_androidKt.stringResource(uk.co.welnevio.android.R.string.plp_item_new_in, composer, 0), composer, testTag);
                composer.endReplaceGroup();
            } else {
                // A separate key for the empty branch lets the composer drop the badge when the
                // flag turns false.
                composer.startReplaceGroup(-1992567442);
                composer.endReplaceGroup();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return kotlin.Unit.INSTANCE;
    }
}
