package countryselector;

import kotlin.Unit;

import app.slider.n9_2;

import k3.o_2;
import k3.y1_2;

/**
 * Draws the trailing action only while search is active and the query is non-empty.
 */
public final class SearchFieldContent implements kotlin.jvm.functions.Function2 {
    public final ViewState.Success success;
    public final kotlin.jvm.functions.Function1 onQueryChange;
    public final y1_2 searchActive;

    public SearchFieldContent(ViewState.Success success, kotlin.jvm.functions.Function1 onQueryChange, y1_2 searchActive) {
        this.success = success;
        this.onQueryChange = onQueryChange;
        this.searchActive = searchActive;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        o_2 composer = (o_2) obj;
        int intValue = ((Integer) obj2).intValue();
        boolean mayCompose = false;
        if ((intValue & 3) != 2) {
            mayCompose = true;
        }
        if (composer.q(intValue & 1, mayCompose)) {
            boolean booleanValue = ((Boolean) this.searchActive.getValue()).booleanValue();
            ViewState.Success success = this.success;
            // An inactive search or an empty query takes the other branch.
            if (booleanValue && success.searchText.length() > 0) {
                // Each branch calls N with its own key and then H. Keep that pairing when adding
                // content to either branch.
                composer.N(576543765);
                kotlin.jvm.functions.Function1 onQueryChange = this.onQueryChange;
                boolean changedLambda = composer.M(onQueryChange);
                Object object = composer.y();
                // Remembered click handler, recreated only when the callback changes
                if (changedLambda || object == o_2.a_2.a) {
                    object = new h3.b0_2(onQueryChange, 2);
                    composer.r(object);
                }
                // The flag constant is passed as-is together with dividerLambda.
                n9_2.a((kotlin.jvm.functions.Function0) object, null, false, null, null, null, CountrySelectorComposables.dividerLambda, composer, 1572864, 62);
                composer.H();
                return Unit.INSTANCE;
            }
            composer.N(577025226);
            composer.H();
            return Unit.INSTANCE;
        }
        composer.G();
        return Unit.INSTANCE;
    }
}
