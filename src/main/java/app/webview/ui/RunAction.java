package app.webview.ui;

import kotlin.Unit;

/**
 * For kind 0, target must be a kotlin.jvm.functions.Function1, which gets false; otherwise it must be a kotlin.jvm.functions.Function0 called with
 * no argument.
 */
public final class RunAction implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final kotlin.Function target;


    public RunAction(kotlin.Function target, int kind) {
        this.kind = kind;
        this.target = target;
    }


    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                ((kotlin.jvm.functions.Function1) target).invoke(false);
                return Unit.INSTANCE;
            }
            default: {
                ((kotlin.jvm.functions.Function0) target).invoke();
                return Unit.INSTANCE;
            }
        }
    }
}
