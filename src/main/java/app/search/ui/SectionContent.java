/*
 * Compose content lambda that draws the search bar's clear button, or skips to the group end when
 * changed reports nothing new and the composer can skip.
 */
package app.search.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

public final class SectionContent implements Function2 {
    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        int changed = ((Number) changedObject).intValue();
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            SearchBarKt.ClearButton(0, composer);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
