/*
 * Re-enters the sub-category screen with a stored modifier, category id and padding values; only
 * the Composer comes from the caller.
 */
package app.search.ui;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.Composer;

import androidx.compose.foundation.layout.PaddingValues;

public final class SubCategoryScreenComposable implements
    Function2 {
    public final Modifier modifier;
    /**
     * Passed as given; nothing here checks it for null or emptiness.
     */
    public final String categoryId;
    public final PaddingValues theme;

    public SubCategoryScreenComposable(Modifier modifier, String categoryId, PaddingValues theme, int changedFlags) {
        this.modifier = modifier;
        this.categoryId = categoryId;
        this.theme = theme;
    }

    @Override
    public final Object invoke(Object first,
                               Object second) {
        Composer composer = (Composer) first;
        // Flags derive from the fixed constant 7 on every call, whatever the caller passes as the
        // second argument.
        int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(7);
        SubCategoryScreen.subCategoryScreen(this.modifier, this.categoryId, this.theme, composer, changed);
        return Unit.INSTANCE;
    }
}
