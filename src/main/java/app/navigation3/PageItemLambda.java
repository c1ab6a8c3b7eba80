/*
 * Composes PlpScreenKt.PlpScreen for one Screen.ProductListScreen, or skips to the group end when
 * the composer reports no work. It passes the screen's criteriaUrl, searchType and instanceScopeId
 * along with a full-size Modifier and the captured ThemeSpec.
 */
package app.navigation3;

import androidx.compose.runtime.Composer;
import navigation3.Screen;
import androidx.compose.ui.Modifier;
import androidx.compose.foundation.layout.SizeKt;
import layout.ThemeSpec;
import navigation3.PageType;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.plp.PlpScreenKt;

public final class PageItemLambda implements Function2 {
    public final Screen.ProductListScreen item;
    public final ThemeSpec state;
    public PageItemLambda(Screen.ProductListScreen item, ThemeSpec state) {
        this.item = item;
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int iIntValue = ((Integer) obj2).intValue();
        if (composer.shouldExecute((iIntValue & 3) != 2, iIntValue & 1)) {
            Screen.ProductListScreen productListScreen = this.item;
            String str = productListScreen.criteriaUrl;
            // fillMaxSize with fraction 1.0 takes all the available width and height. A new
            // Modifier is built each time this branch runs.
            Modifier modifierChain = SizeKt.fillMaxSize(Modifier.Companion, 1.0F);
            PageType pageType = productListScreen.searchType;
            String str2 = productListScreen.instanceScopeId;
            // The argument order differs from the order in which the fields are read: url, page
            // type, modifier, theme, scope id, then the composer and a literal flags value.
            PlpScreenKt.PlpScreen(str, pageType, modifierChain, state, str2, composer, 384);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
