/*
 * Evaluates one of three thunks on the Object target, chosen by variant. Variant 0 returns
 * StringsSpec.build(), and variant 1 returns LogFormatter.format of a LogDetails logId. Any other
 * variant makes a DebugNodeOwner's inspector visible and returns Boolean.TRUE. A target of the
 * wrong type for its variant throws ClassCastException.
 */
package app.slider;

import app.debugconsole.navigation.DebugConsoleScreens;
import debug.DebugNodeOwner;
import kotlin.jvm.functions.Function0;
import layout.StringsSpec;
import logging.LogFormatter;

public final class ThunkInvoker implements Function0 {
    public final int variant;
    public final Object target;

    public ThunkInvoker(final Object target, final int variant) {
        this.variant = variant;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            default: {
                ((DebugNodeOwner)this.target).inspector.setVisible(true);
                return Boolean.TRUE;
            }
            case 1: {
                return LogFormatter.format(((DebugConsoleScreens.LogDetails)this.target).logId);
            }
            case 0: {
                return ((StringsSpec)this.target).build();
            }
        }
    }
}
