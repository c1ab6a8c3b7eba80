/*
 * Two-kind composable wrapper whose kind is set by the constructor. The Function1 constructor
 * makes kind 0, which calls showFallback again with the held function. The Function0 constructor
 * makes kind 1, which renders a modal sheet whose first argument is a WrappedAction around the
 * held function. Kind 1 skips when nothing changed.
 */
package app.homepage;

import androidx.compose.runtime.RecomposeScopeImplKt;

import ex.Function;
import kotlin.Unit;

import app.slider.ModalSheetComposable;

import actions.WrappedAction;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import ui.logs.LogComposables;

public final class ComposeLambdaWrapper implements Function2 {
    /**
     * 0 means content is a Function1 and 1 means it is a Function0, and the cast in each branch
     * relies on this.
     */
    public final int arity;
    public final Function content;

    /**
     * The int is not stored, and this constructor always sets kind 0.
     */
    public ComposeLambdaWrapper(int i, Function1 content) {
        this.arity = 0;
        this.content = content;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        Unit unit = Unit.INSTANCE;
        switch (this.arity) {
            case 0:
                Composer composer = (Composer) p1;
                ((Integer) p2).getClass();
                HomePageScreens.showFallback((Function1) this.content, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return unit;
            default:
                Function0 function0 = (Function0) this.content;
                Composer composer2 = (Composer) p1;
                int intValue = ((Integer) p2).intValue();
                if (composer2.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    // Checking changed on the callback rebuilds the wrapper when a new function is
                    // passed, so the sheet does not keep a stale one.
                    boolean changed = composer2.changed(function0);
                    Object remembered = composer2.rememberedValue();
                    // A new WrappedAction is made and handed to r only when M reports true or y
                    // returns Composer.Companion.getEmpty(); otherwise the object from y is passed on.
                    if (changed || remembered == Composer.Companion.getEmpty()) {
                        remembered = new WrappedAction(function0, 1);
                        composer2.updateRememberedValue(remembered);
                    }
                    // The footer slot is LogComposables.footerContent, and the remaining options
                    // stay null or false.
                    ModalSheetComposable.render((Function0) remembered, null, false, null, null, null, LogComposables.footerContent, composer2, 1572864, 62);
                } else {
                    composer2.skipToGroupEnd();
                }
                return unit;
        }
    }

    public ComposeLambdaWrapper(Function0 content) {
        this.arity = 1;
        this.content = content;
    }
}
