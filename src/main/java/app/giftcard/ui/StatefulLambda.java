package app.giftcard.ui;

import kotlin.Unit;
import androidx.compose.runtime.MutableState;
import plp.cloud.PlpViewModel;
import plp.cloud.ResourceState;
import kotlin.jvm.functions.Function1;
import w00.SofaFlagsHolder;

/**
 * Single-argument callback whose behaviour is selected by its mode:
 * <ul>
 *   <li>0 – sets a boolean {@link MutableState} to the given value, or
 *       toggles it when the value is null.</li>
 *   <li>1 – maps the input's value through the holder's mapper.</li>
 *   <li>otherwise – forwards the result to the view model, then resets its
 *       loading flag to false.</li>
 * </ul>
 */
public final class StatefulLambda implements Function1 {
    public final int mode;
    public final Object target;

    public StatefulLambda(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final Object invoke(Object input) {
        switch (mode) {
            case 0: {
                MutableState state = (MutableState) target;
                Boolean value = (Boolean) input;
                // The current value is read even for non-null input, so the state must already
                // hold a Boolean.
                boolean current = (Boolean) state.getValue();
                state.setValue(value != null ? value : !current);
                return Unit.INSTANCE;
            }
            case 1: {
                q2.LayoutResultHolder holder = (q2.LayoutResultHolder) target;
                o5.MeasureInput measureInput = (o5.MeasureInput) input;
                // Mode 1 returns the mapper's result rather than Unit.
                return holder.mapper.map(measureInput.value);
            }
            default: {
                PlpViewModel viewModel = (PlpViewModel) target;
                // The result is handled before the loading flag is cleared.
                PlpViewModel.handleProductListResult(viewModel, (ResourceState) input);
                SofaFlagsHolder loadingFlag = viewModel.isLoading;
                // Retries compareAndSet until it succeeds, so false is stored even if the value
                // changes between the read and the write.
                while (true) {
                    Object current = loadingFlag.getValue();
                    ((Boolean) current).getClass();
                    if (loadingFlag.compareAndSet(current, Boolean.FALSE)) {
                        break;
                    }
                }
                return Unit.INSTANCE;
            }
        }
    }
}
