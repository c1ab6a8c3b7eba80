/*
 * Composable body that shows the new-in label when the captured flag is set. If the composer must
 * run and isNewIn is true, it loads the plp_item_new_in string resource through the composer and
 * passes it to ItemNumberTextKt.Label with a modifier tagged "plp-item-new-in". When isNewIn is
 * false, it opens an empty group under a different key and draws nothing.
 */
package app.plp;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import androidx.compose.ui.platform.TestTagKt;

import androidx.compose.ui.res.StringResources_androidKt;

import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

public final class NewInContent implements Function2 {
    public final boolean isNewIn;

    public NewInContent(boolean z) {
        this.isNewIn = z;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int changed = (Integer) obj2;
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (this.isNewIn) {
                composer.startReplaceGroup(-1405602698);
                Modifier tagged = TestTagKt.testTag(Modifier.Companion, "plp-item-new-in");
                ItemNumberTextKt.Label(48, StringResources_androidKt.stringResource(uk.co.welnevio.android.R.string.plp_item_new_in, composer, 0), composer, tagged);
                composer.endReplaceGroup();
            } else {
                // The false branch still opens and closes a group, so each branch owns a distinct
                // group key.
                composer.startReplaceGroup(-1405387837);
                composer.endReplaceGroup();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
