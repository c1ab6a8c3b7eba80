package app.slider;

import kotlin.Unit;
import androidx.compose.runtime.Composer;
import animation.AnimatedValue;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.RecomposeScopeImplKt;

/**
 * Defers a SheetDialogContent.AnimatedDialog call until Compose runs it with a Composer. It
 * forwards a callback, a long, an ExecuteConfig, an AnimatedValue and composable content.
 */
public final class SheetDialogLambda implements Function2 {

    public final Function0 id;
    public final long isCancelable;
    public final ExecuteConfig showLoadingHint;
    public final AnimatedValue dialogTag;
    public final ComposableLambdaImpl loadingHint;
    /**
     * Caller's changed-flag bits, not a modifier; only used in building $$changed.
     */
    public final int modifier;

    /**
     * The long parameter is stored in isCancelable and the ExecuteConfig in showLoadingHint,
     * whatever their names suggest.
     */
    public SheetDialogLambda(Function0 function0, long isCancelable, ExecuteConfig executeConfig, AnimatedValue animatedValue, ComposableLambdaImpl composableLambda, int i) {
        this.id = function0;
        this.isCancelable = isCancelable;
        this.showLoadingHint = executeConfig;
        this.dialogTag = animatedValue;
        this.loadingHint = composableLambda;
        this.modifier = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // A modifier value of 2 gives 3 as the input to updateChangedFlags.
        int $$changed = RecomposeScopeImplKt.updateChangedFlags(modifier | 1);
        SheetDialogContent.AnimatedDialog(id, isCancelable, showLoadingHint, dialogTag, loadingHint, composer, $$changed);
        return Unit.INSTANCE;
    }
}
