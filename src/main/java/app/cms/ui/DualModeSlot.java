/*
 * Runs one of two composable bodies, chosen by which constructor built the slot. The constructor
 * taking a Function0 sets mode 0, which calls ConsentScreenKt.StepIndicator with that function.
 * The one taking a ComposableLambdaImpl sets mode 1, which invokes that lambda only when the
 * composer should execute.
 */
package app.cms.ui;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import lang.ResultHolder;
import kotlin.Unit;

public final class DualModeSlot implements Function2 {
    public final int mode;
    public final ResultHolder action;

    public DualModeSlot(int i, Function0 b) {
        this.mode = 0;
        this.action = b;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.mode) {
            case 0: {
                Function0 b = (Function0) this.action;
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // The incoming Integer is ignored. StepIndicator receives
                // RecomposeScopeImplKt.updateChangedFlags(1) together with the Composer.
                ConsentScreenKt.StepIndicator(b, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            default: {
                ComposableLambdaImpl b = (ComposableLambdaImpl) this.action;
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    // The wrapped lambda is invoked with the same Composer and a changed value of
                    // 0.
                    b.invoke(composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }

    public DualModeSlot(ComposableLambdaImpl b) {
        this.mode = 1;
        this.action = b;
    }
}
