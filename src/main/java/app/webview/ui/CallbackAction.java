package app.webview.ui;

import ex.i0_2;

import app.slider.cb_2;

/**
 * For kind 0, target must be a ux.l_2, which is called with false; for any other kind it must be a
 * cb_2, whose e is invoked.
 */
public final class CallbackAction implements ux.a_2 {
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
                ((ux.l_2) target).invoke(false);
                return i0_2.a;
            }
            default: {
                ((cb_2) target).e.invoke();
                return i0_2.a;
            }
        }
    }
}
