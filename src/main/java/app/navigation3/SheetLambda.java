/*
 * Composes DepartmentScreens.DepartmentsContent to fill the available space, or skips to the group
 * end when the composer reports no work. It passes an empty list, a pair of zeros, a remembered
 * event handler and the captured ThemeSpec.
 */
package app.navigation3;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.foundation.layout.SizeKt;
import layout.ThemeSpec;
import core.Pair2;
import collections.EmptyList;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.search.ui.DepartmentScreens;

public final class SheetLambda implements Function2 {
    public final ThemeSpec content;
    public SheetLambda(ThemeSpec content1) {
        this.content = content1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int iIntValue = ((Integer) obj2).intValue();
        // The same boxed 0 is used for both halves of the pair created below.
        Integer numValueOf = 0;
        if (composer.shouldExecute((iIntValue & 3) != 2, iIntValue & 1)) {
            Modifier modifierChain = SizeKt.fillMaxSize(Modifier.Companion, 1.0F);
            Pair2<Integer, Integer> pair2L = new Pair2(numValueOf, numValueOf);
            // No change check guards this slot. The IgnoreEventHandler is created once on first
            // composition, when the slot is Empty, and the same instance is reused afterwards.
            Object objRememberedValue = composer.rememberedValue();
            if (objRememberedValue == Composer.Companion.getEmpty()) {
                objRememberedValue = new IgnoreEventHandler();
                composer.updateRememberedValue(objRememberedValue);
            }
            Function1 function1 = (Function1) objRememberedValue;
            DepartmentScreens.DepartmentsContent(modifierChain, EmptyList.INSTANCE, pair2L, function1, this.content, null, null, composer, 3510, 96);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
