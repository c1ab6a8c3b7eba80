package app.slider;

import kotlin.Unit;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.RecomposeScopeImplKt;

/**
 * Defers one BottomSheetContent.Sheet call, made on the captured height instance, until Compose
 * supplies a Composer. The Integer argument's value is ignored. The changed flags come from the
 * stored int with 1 ORed in, and every other field is forwarded in order.
 */
public final class BottomSheetLambda implements Function2 {

    public final BottomSheetContent height;
    public final SheetStateHolder weight;
    public final Modifier orientation;
    public final boolean searchQuery;
    public final SheetOptions inflater;
    public final Function2 modifier;
    public final Function3 function2;
    public final float function3;
    public final float function4;
    public final int function5;

    /**
     * Parameter names do not match the fields they fill: the orientation parameter goes to height,
     * modifier to weight, content to modifier and shape to function5. Read the arguments by
     * position, not by name.
     */
    public BottomSheetLambda(BottomSheetContent orientation, SheetStateHolder modifier, Modifier color, boolean decorFitsSystemWindows, SheetOptions statusBarColor, Function2 content, Function3 titleRes, float left, float bottom, int shape) {
        this.height = orientation;
        this.weight = modifier;
        this.orientation = color;
        this.searchQuery = decorFitsSystemWindows;
        this.inflater = statusBarColor;
        this.modifier = content;
        this.function2 = titleRes;
        this.function3 = left;
        this.function4 = bottom;
        this.function5 = shape;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // With function5 equal to 4, the value handed to updateChangedFlags is 5.
        int $$changed = RecomposeScopeImplKt.updateChangedFlags(function5 | 1);
        // The argument order here must stay in step with Sheet's parameter list. The fields are
        // typed, so a wrong order mostly fails to compile, but the two float fields could be
        // swapped silently.
        height.Sheet(weight, orientation, searchQuery, inflater, modifier, function2, function3, function4, composer, $$changed);
        return Unit.INSTANCE;
    }
}
