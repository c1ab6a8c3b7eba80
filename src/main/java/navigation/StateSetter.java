/*
 * Writes a SceneInfo and two lists into the captured NavigationState's current, back and forward
 * info states, in that order, on each invoke.
 */
package navigation;

import app.ui.content.SceneInfo;
import kotlin.Unit;
import java.util.List;

public final class StateSetter implements kotlin.jvm.functions.Function0 {
    public final NavigationState stateHolder;
    public final List itemsHolder;
    public final List pageStateHolder;
    public final SceneInfo pageState;

    /**
     * The first list argument becomes the back list and the second becomes the forward list, even
     * though they are stored in pageStateHolder and itemsHolder.
     */
    public StateSetter(NavigationState stateHolder, SceneInfo sceneInfo, List list, List list2) {
        this.stateHolder = stateHolder;
        this.pageState = sceneInfo;
        this.pageStateHolder = list;
        this.itemsHolder = list2;
    }

    @Override
    public final Object invoke() {
        NavigationState stateHolder = this.stateHolder;
        stateHolder.currentInfoState.setValue(this.pageState);
        stateHolder.backInfoState.setValue(this.pageStateHolder);
        stateHolder.forwardInfoState.setValue(this.itemsHolder);
        return Unit.INSTANCE;
    }
}
