package app.slider;

import android.view.View;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import units.Density;
import kotlin.Unit;
import androidx.compose.runtime.RecomposeScopeImplKt;

/**
 * Defers a ViewDialogContent.ViewDialog call until Compose runs it with a Composer. It forwards a
 * View, a Density and a Function0. The changed flags come from type with 1 ORed in.
 */
public final class ViewDialogLambda implements Function2 {

    public final View predicate;
    public final Density length;
    public final Function0 validator;
    /**
     * Caller's changed-flag bits, despite the name.
     */
    public final int type;

    public ViewDialogLambda(View view, Density density, Function0 function0, int i) {
        this.predicate = view;
        this.length = density;
        this.validator = function0;
        this.type = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // A type of 0 becomes 1, the smallest value ever passed on.
        int $$changed = RecomposeScopeImplKt.updateChangedFlags(this.type | 1);
        ViewDialogContent.ViewDialog(predicate, length, validator, composer, $$changed);
        return Unit.INSTANCE;
    }
}
