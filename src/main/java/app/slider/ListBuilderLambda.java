package app.slider;

import kotlin.Unit;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.RecomposeScopeImplKt;

/**
 * Defers a ListContent.ClickableList call until Compose runs it with a Composer. It forwards the
 * click callback, modifier, boolean, shape, items state and style, and the composable content.
 */
public final class ListBuilderLambda implements Function2 {

    public final Function0 state;
    public final Modifier validator;
    public final boolean onDismiss;
    public final Shape progress;
    public final ItemsState regions;
    public final ItemsStyle toggleState;
    public final ComposableLambdaImpl selectedText;
    /**
     * Caller's changed-flag bits, not a screen density. They are only ORed with 1 for
     * updateChangedFlags.
     */
    public final int density;

    /**
     * The boolean parameter is named onDismiss but is stored and forwarded as ClickableList's
     * third argument, so follow the position rather than the name.
     */
    public ListBuilderLambda(Function0 function0, Modifier modifier2, boolean onDismiss, Shape layoutParams, ItemsState listOptionsBuilder, ItemsStyle listStateBuilder, ComposableLambdaImpl composableLambda, int i) {
        this.state = function0;
        this.validator = modifier2;
        this.onDismiss = onDismiss;
        this.progress = layoutParams;
        this.regions = listOptionsBuilder;
        this.toggleState = listStateBuilder;
        this.selectedText = composableLambda;
        this.density = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        int $$changed = RecomposeScopeImplKt.updateChangedFlags(1 | density);
        // The arguments follow the constructor's order unchanged.
        ListContent.ClickableList(state, validator, onDismiss, progress, regions, toggleState, selectedText, composer, $$changed);
        return Unit.INSTANCE;
    }
}
