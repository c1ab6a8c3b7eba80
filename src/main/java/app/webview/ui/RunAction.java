package app.webview.ui;

import ex.i0_2;

/**
 * For kind 0, target must be a ux.l_2, which gets false; otherwise it must be a ux.a_2 called with
 * no argument.
 */
public final class RunAction implements ux.a_2 {
    public final int kind;
    public final ex.g_2 target;


    public RunAction(ex.g_2 target, int kind) {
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
                ((ux.a_2) target).invoke();
                return i0_2.a;
            }
        }
    }
}
