/*
 * Action that reads the current Screen from the captured state at call time and passes its type
 * name to the callback.
 */
package app.alreza;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import navigation3.Screen;
import androidx.compose.runtime.State;

public final class SubtitleLambda implements Function0 {
    public final Function1 $onSubtitle;
    /**
     * Holds the State whose Screen value is read on each call.
     */
    public final State $viewModel;

    public SubtitleLambda(Function1 onSubtitle, State screenState) {
        this.$onSubtitle = onSubtitle;
        this.$viewModel = screenState;
    }

    @Override
    public final Object invoke() {
        String typeName = ((Screen) this.$viewModel.getValue()).getTypeName();
        this.$onSubtitle.invoke(typeName);
        return Unit.INSTANCE;
    }
}
