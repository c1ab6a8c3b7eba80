/*
 * Composable content that either draws the back-navigation icon for a stored callback or runs a
 * stored composable lambda, sharing one Object-typed target field between both uses. The
 * constructor that ran fixes which cast invoke applies to target, and the int argument of the
 * first constructor is never read.
 */
package countryselector;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import androidx.compose.runtime.Composer;

public final class DispatchingContent implements kotlin.jvm.functions.Function2 {
    // 0: back navigation icon, 1: wrapped composable content
    public final int kind;
    /**
     * Typed as kotlin.Function so either a Function0 or a Function2 fits; the cast in invoke must
     * match whichever constructor stored it, or it throws ClassCastException.
     */
    public final kotlin.Function target;

    /**
     * This constructor always sets kind 0, so target is later cast to kotlin.jvm.functions.Function0.
     */
    public DispatchingContent(int i, kotlin.jvm.functions.Function0 target) {
        this.kind = 0;
        this.target = target;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0: {
                kotlin.jvm.functions.Function0 onBack = (kotlin.jvm.functions.Function0) this.target;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // This branch does no skip check of its own: it drops the incoming flags and
                // forwards the mask from updateChangedFlags(1).
                CountrySelectorScreenKt.BackNavigationIcon(onBack, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            default: {
                kotlin.jvm.functions.Function2 content = (kotlin.jvm.functions.Function2) this.target;
                Composer composer = (Composer) composerArg;
                int changed = ((Integer) changedArg).intValue();
                boolean mayCompose = false;
                // For example, flags 2 or 6 give false here, while 0, 1 or 3 give true.
                if ((changed & 3) != 2) {
                    mayCompose = true;
                }
                if (composer.shouldExecute(mayCompose, changed & 1)) {
                    // The inner content receives 0 as its flags, not the outer changed.
                    content.invoke(composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Kind 1 later casts target to kotlin.jvm.functions.Function2.
     */
    public DispatchingContent(kotlin.jvm.functions.Function2 target) {
        this.kind = 1;
        this.target = target;
    }
}
