package app.webview.ui;

import kotlin.Unit;

import app.slider.cb_2;

/**
 * For kind 0, target must be a kotlin.jvm.functions.Function1, which is called with false; for any other kind it must be a
 * cb_2, whose e is invoked.
 */
public final class CallbackAction implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final Object target;


    public CallbackAction(Object target, int kind) {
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
                ((cb_2) target).e.invoke();
                return Unit.INSTANCE;
            }
        }
    }
}
