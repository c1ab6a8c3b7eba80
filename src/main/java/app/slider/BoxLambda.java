package app.slider;

import kotlin.Unit;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.Shape;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.RecomposeScopeImplKt;

/**
 * Defers a BoxRenderer.Render call on the captured layoutCallback until Compose invokes it with a
 * Composer. It forwards the modifier, two floats, a shape and a long.
 */
public final class BoxLambda implements Function2 {

    public final BoxRenderer layoutCallback;
    public final Modifier onItemsSelected;
    public final float adapter;
    public final float containerState;
    public final Shape width;
    public final long height;
    public final int utils;

    public BoxLambda(BoxRenderer boxRenderer, Modifier modifier2, float adapter, float containerState, Shape layoutParams, long height, int i, int utils) {
        this.layoutCallback = boxRenderer;
        this.onItemsSelected = modifier2;
        this.adapter = adapter;
        this.containerState = containerState;
        this.width = layoutParams;
        this.height = height;
        // utils is forwarded as Render's last argument, after the flags, rather than being merged
        // into them.
        this.utils = utils;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The flags start from the fixed constant 196609, not from a stored caller value.
        int $$changed = RecomposeScopeImplKt.updateChangedFlags(196609);
        layoutCallback.Render(onItemsSelected, adapter, containerState, width, height, composer, $$changed, utils);
        return Unit.INSTANCE;
    }
}
