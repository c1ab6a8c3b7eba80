package app.plp.items;

import app.plp.ItemNumberTextKt;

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
            // When isNew is false, nothing is drawn. When it is true, the new-in string resource
            // is shown with the tag "plp-item-new-in".
            if (this.isNew) {
                composer.startReplaceGroup(-1992768849);
                androidx.compose.ui.Modifier testTag = z4.u3_2.a("plp-item-new-in", androidx.compose.ui.Modifier.Companion);
                ItemNumberTextKt.showItemNumber(48, e5.e_2.a(uk.co.welnevio.android.R.string.plp_item_new_in, composer), composer, testTag);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-1992567442);
                composer.endReplaceGroup();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return kotlin.Unit.INSTANCE;
    }
}
