/*
 * Trailing content for the search field. While search is active and the query text is not empty,
 * it shows an icon button whose click handler is built from the query callback; otherwise it emits
 * an empty group. The active flag is read from a MutableState, so a change to it triggers
 * recomposition, and the click handler is cached in the composer's remembered values.
 */
package countryselector;

import kotlin.Unit;

import androidx.compose.material3.IconButtonKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

public final class SearchFieldContent implements kotlin.jvm.functions.Function2 {
    public final ViewState.Success success;
    public final kotlin.jvm.functions.Function1 onQueryChange;
    public final MutableState searchActive;

    public SearchFieldContent(ViewState.Success success, kotlin.jvm.functions.Function1 onQueryChange, MutableState searchActive) {
        this.success = success;
        this.onQueryChange = onQueryChange;
        this.searchActive = searchActive;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        boolean mayCompose = false;
        if ((intValue & 3) != 2) {
            mayCompose = true;
        }
        if (composer.shouldExecute(mayCompose, intValue & 1)) {
            boolean booleanValue = ((Boolean) this.searchActive.getValue()).booleanValue();
            ViewState.Success success = this.success;
            // Both conditions must hold; an active search whose text has length 0 still takes the
            // empty-group path below.
            if (booleanValue && success.searchText.length() > 0) {
                composer.startReplaceGroup(576543765);
                kotlin.jvm.functions.Function1 onQueryChange = this.onQueryChange;
                // changed() also records the callback for the next comparison, so it must run on
                // every pass through this branch in the same order.
                boolean changedLambda = composer.changed(onQueryChange);
                Object object = composer.rememberedValue();
                // Remembered click handler, recreated only when the callback changes
                if (changedLambda || object == Composer.Companion.getEmpty()) {
                    object = new h3.b0_2(onQueryChange, 2);
                    composer.updateRememberedValue(object);
                }
                // Only the onClick is specific to this call; the button's content is the shared
                // CountrySelectorComposables.dividerLambda.
                IconButtonKt.IconButton((kotlin.jvm.functions.Function0) object, null, false, null, null, null, CountrySelectorComposables.dividerLambda, composer, 1572864, 62);
                composer.endReplaceGroup();
                return Unit.INSTANCE;
            }
            // A distinct key for the empty group lets the composer swap the button in and out when
            // the conditions flip.
            composer.startReplaceGroup(577025226);
            composer.endReplaceGroup();
            return Unit.INSTANCE;
        }
        composer.skipToGroupEnd();
        return Unit.INSTANCE;
    }
}
