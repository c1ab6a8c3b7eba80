/*
 * Composable lambda with two bodies chosen by kind: kind 0 calls AppBarKt.TopBarLayout with three
 * Function0 callbacks, and any other kind calls FlagsScreenKt.FlagItemList with a List and two
 * Function1 callbacks. The untyped fields are shared by both kinds, and invoke casts them back by
 * kind.
 */
package app.debug.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Function;
import kotlin.Unit;

import debug.flags.FlagsScreenKt;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

// Kotlin lambda class
public final class TripleLambdaContent implements Function2 {
    public final int kind;
    public final Object first;
    public final Function second;
    public final Function third;

    /**
     * k becomes kind, and the objects passed must match that kind's casts, or invoke throws
     * ClassCastException.
     */
    public TripleLambdaContent(Object obj, Function resultHolder, Function resultHolder2, int n, int k) {
        this.kind = k;
        this.first = obj;
        this.second = resultHolder;
        this.third = resultHolder2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (kind) {
            case 0:
                Function0 function0 = (Function0) first;
                Function0 function02 = (Function0) second;
                Function0 function03 = (Function0) third;
                ((Number) obj2).intValue();
                // Flags come from updateChangedFlags(49) here and from updateChangedFlags(1) in
                // the other branch; neither branch forwards obj2.
                AppBarKt.TopBarLayout(function0, function02, function03, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(49));
                return Unit.INSTANCE;
            default:
                java.util.List list = (java.util.List) first;
                Function1 function1 = (Function1) second;
                Function1 function12 = (Function1) third;
                ((Number) obj2).intValue();
                FlagsScreenKt.FlagItemList(list, function1, function12, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }
}
