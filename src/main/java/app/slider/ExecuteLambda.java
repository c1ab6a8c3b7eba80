/*
 * Callback that pushes the stored callback, ExecuteConfig, long hint and ButtonColors into the
 * stored AppDialog through updateParameters, then returns Unit.
 */
package app.slider;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import units.ButtonColors;

public final class ExecuteLambda implements Function0 {

    public final AppDialog dialogId;
    public final Function0 dialogTag;
    public final ExecuteConfig isCancelable;
    public final long loadingHint;
    public final ButtonColors showLoadingHint;

    public ExecuteLambda(AppDialog appDialog, Function0 function0, ExecuteConfig executeConfig, long loadingHint, ButtonColors buttonColors) {
        this.dialogId = appDialog;
        this.dialogTag = function0;
        this.isCancelable = executeConfig;
        this.loadingHint = loadingHint;
        this.showLoadingHint = buttonColors;
    }

    @Override
    public final Object invoke() {
        long hint = loadingHint;
        ButtonColors colors = showLoadingHint;
        // Every run sends the same captured values, so calling this twice repeats the same update
        // with identical arguments.
        dialogId.updateParameters(dialogTag, isCancelable, hint, colors);
        return Unit.INSTANCE;
    }
}
