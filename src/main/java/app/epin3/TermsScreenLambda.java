/*
 * Composable body that shows EpinContent for the current EPin state and wires four view-model
 * methods in as callbacks. Each callback is a bound function reference cached in the composer's
 * remembered slots. A cached reference is rebuilt only when the view-model instance changes or its
 * slot is empty. The state is read on every run, so changes to it are seen by this body.
 */
package app.epin3;

import kotlin.Unit;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import androidx.compose.runtime.MutableState;

import app.action.EPinViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class TermsScreenLambda implements Function2 {
    public TermsScreenLambda(EPinViewModel viewModel, MutableState state) {
        this.viewModel = viewModel;
        this.state = state;
    }

    public final EPinViewModel viewModel;
    /**
     * Declared as read-only State although the constructor takes a MutableState; only getValue is
     * used here.
     */
    public final State state;

    @Override
    public final Object invoke(Object o, Object o2) {
        Composer composer = (Composer) o;
        int i = (Integer) o2;
        // When the low two flag bits equal 2 and the composer allows it, the whole body is skipped
        // through skipToGroupEnd.
        if (composer.shouldExecute((i & 3) != 2, i & 1)) {
            EPinViewModel.EPinState epinState = (EPinViewModel.EPinState) state.getValue();
            EPinViewModel viewModel = this.viewModel;
            // The four remember blocks must run in this fixed order with no conditional skipping,
            // because each rememberedValue call reads the next slot. Reordering them would hand
            // one callback's cached reference to another.
            boolean changed = composer.changedInstance(viewModel);
            Object value = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (changed || value == empty) {
                // The leading 0 is the method's parameter count, which matches the Function0 cast
                // below.
                EpinScreenKt.ErrorDismissAltFunction textChangedRef = new EpinScreenKt.ErrorDismissAltFunction(0, viewModel, EPinViewModel.class, "onTextChanged", "onTextChanged()V", 0);
                composer.updateRememberedValue(textChangedRef);
                value = textChangedRef;
            }
            Function0 onTextChanged = (Function0) value;
            boolean changed1 = composer.changedInstance(viewModel);
            Object next = composer.rememberedValue();
            if (changed1 || next == empty) {
                EpinScreenKt.RetryAltFunction termsClickedRef = new EpinScreenKt.RetryAltFunction(0, viewModel, EPinViewModel.class, "onFullTermsAndConditionsClicked", "onFullTermsAndConditionsClicked()V", 0);
                composer.updateRememberedValue(termsClickedRef);
                next = termsClickedRef;
            }
            Function0 onFullTermsClicked = (Function0) next;
            boolean changed2 = composer.changedInstance(viewModel);
            Object next2 = composer.rememberedValue();
            if (changed2 || next2 == empty) {
                // The arity is 1 because onButtonClicked takes a String, so the cached object is
                // used as a Function1.
                EpinScreenKt.CodeChangeAltFunction buttonClickedRef = new EpinScreenKt.CodeChangeAltFunction(
                    1, viewModel, EPinViewModel.class, "onButtonClicked", "onButtonClicked(Ljava/lang/String;)V", 0
                );
                composer.updateRememberedValue(buttonClickedRef);
                next2 = buttonClickedRef;
            }
            Function1 onButtonClicked = (Function1) next2;
            // The region code is read straight from the view model on each run and is not cached.
            String regionCode = viewModel.regionCode;
            boolean changed3 = composer.changedInstance(viewModel);
            Object next3 = composer.rememberedValue();
            if (changed3 || next3 == empty) {
                // The arity of 3 matches showSnackbar's three String parameters, and the object is
                // cast to Function3 when it is passed on.
                next3 =
                        new EpinScreenKt.FieldsUpdateAltFunction(
                                3,
                                viewModel,
                                EPinViewModel.class,
                                "showSnackbar",
                                "showSnackbar(Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;)V",
                                0
                        );
                composer.updateRememberedValue(next3);
            }
            // Flags of 0 are passed here rather than being derived from i.
            EpinScreenKt.EpinContent(
                epinState, onTextChanged, onFullTermsClicked, onButtonClicked, regionCode, (Function3) next3, composer, 0
            );
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
