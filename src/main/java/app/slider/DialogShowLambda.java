package app.slider;

import android.app.Dialog;
import runtime.DisposableScope;
import kotlin.jvm.functions.Function1;

/**
 * A Function1 run with a DisposableScope. It shows the stored AppDialog and returns a DialogHandle
 * built over that dialog with mode 0.
 */
public final class DialogShowLambda implements Function1 {

    public final AppDialog dialog;

    public DialogShowLambda(AppDialog appDialog) {
        this.dialog = appDialog;
    }

    @Override
    public final Object invoke(Object obj) {
        DisposableScope DisposableScope = (DisposableScope) obj;
        final Dialog dialog = this.dialog;
        // show runs before the handle is created, so the returned handle always refers to a dialog
        // that has already been shown.
        dialog.show();
        return new DialogHandle(dialog, 0);
    }
}
