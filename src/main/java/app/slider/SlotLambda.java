package app.slider;

import kotlin.Unit;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.RecomposeScopeImplKt;

/**
 * Defers a GridLayouts.Grid call until Compose runs it with a Composer, forwarding the GridLayout,
 * modifier and Function3 content.
 */
public final class SlotLambda implements Function2 {

    public final GridLayout sceneView;
    public final Modifier uiState;
    public final Function3 section;
    /**
     * Caller's changed-flag bits, despite the name; ORed with 1 for updateChangedFlags.
     */
    public final int spanCount;
    /**
     * Forwarded unchanged as Grid's last argument, after the flags.
     */
    public final int style;

    public SlotLambda(GridLayout gridLayout, Modifier modifier2, Function3 function3, int spanCount, int style) {
        this.sceneView = gridLayout;
        this.uiState = modifier2;
        this.section = function3;
        this.spanCount = spanCount;
        this.style = style;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // A spanCount of 6 goes in as 7; a value that is already odd passes through unchanged.
        int $$changed = RecomposeScopeImplKt.updateChangedFlags(spanCount | 1);
        GridLayouts.Grid(sceneView, uiState, section, composer, $$changed, style);
        return Unit.INSTANCE;
    }
}
