/*
 * Boolean callback whose behaviour depends on variant: variant 0 passes the value to the view
 * model's focus-changed handler, and any other variant stores it in a MutableState. Both paths
 * return Unit.
 */
package app.search.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.MutableState;
import app.search.viewmodel.SearchViewModel;

public final class BooleanSetterLambda implements Function1 {
    public final int variant;
    public final Object target;

    public BooleanSetterLambda(Object target, int variant) {
        this.variant = variant;
        this.target = target;
    }

    @Override
    public final Object invoke(Object value) {
        Unit unit = Unit.INSTANCE;
        // Variant 0 needs target to be a SearchViewModel, and any other variant needs a
        // MutableState. A mismatch throws ClassCastException.
        switch (this.variant) {
            case 0:
                ((SearchViewModel) this.target).onSearchFocusChanged(((Boolean) value).booleanValue());
                break;
            default:
                MutableState state = (MutableState) this.target;
                Boolean flag = (Boolean) value;
                flag.booleanValue();
                // The boxed Boolean object is stored, not a fresh primitive; a null value fails at
                // the unboxing call before the store happens.
                state.setValue(flag);
                break;
        }
        return unit;
    }
}
