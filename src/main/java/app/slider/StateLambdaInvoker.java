/*
 * Serves as a two-argument composable body in one of two modes fixed at construction. Mode 0 hands
 * the stored ComposableLambdaImpl to StateLambdaRunner.run, with the constant 55 as input to
 * RecomposeScopeImplKt.updateChangedFlags. Mode 1 uses the int argument and the Composer to decide
 * whether to compose at all. If it does, it shows ModalSheetComposable with a remembered
 * ContentAction that wraps the stored Function0.
 */
package app.slider;

import base.AnyFunction;
import kotlin.Unit;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import environment.ui.ComposableSingletons;
import environment.ui.ContentAction;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

/**
 * The constructor used sets variant: the ComposableLambdaImpl one gives 0 and the Function0 one gives
 * 1. target$inlined must match its variant, or the cast in invoke throws.
 */
public final class StateLambdaInvoker implements Function2 {
    public final int variant;
    public final AnyFunction target$inlined;

    public StateLambdaInvoker(final int n, final ComposableLambdaImpl target$inlined) {
        this.variant = 0;
        this.target$inlined = target$inlined;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        switch (this.variant) {
            case 0: {
                final ComposableLambdaImpl composableLambda = (ComposableLambdaImpl)this.target$inlined;
                final Composer composer3 = (Composer)o;
                ((Number)o2).intValue();
                StateLambdaRunner.run(composableLambda, composer3, RecomposeScopeImplKt.updateChangedFlags(55));
                return Unit.INSTANCE;
            }
            default: {
                final Function0 function0 = (Function0)this.target$inlined;
                final Composer composer2 = (Composer)o;
                final int intValue = (Integer)o2;
                // The first shouldExecute input is false only when the low two bits of the
                // argument equal 2, so 2 gives false and 3 gives true. Bit 0x1 is the second
                // input.
                if (composer2.shouldExecute((intValue & 0x3) != 0x2, intValue & 0x1)) {
                    // Compares the callback with the one the Composer recorded last time, so a new
                    // Function0 causes a new ContentAction below.
                    final boolean changed = composer2.changed(function0);
                    Object o3 = composer2.rememberedValue();
                    // Remembers the action, recreating it when the callback changes.
                    if (changed || o3 == Composer.Companion.getEmpty()) {
                        o3 = new ContentAction(function0);
                        composer2.updateRememberedValue(o3);
                    }
                    ModalSheetComposable.show((Function0)o3, null, false, null, null, null, ComposableSingletons.firstContent, composer2, 1572864, 62);
                } else {
                    // Taken when shouldExecute answers false: the group is left as it was last
                    // composed.
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }

    public StateLambdaInvoker(final Function0 target$inlined) {
        this.variant = 1;
        this.target$inlined = target$inlined;
    }
}
