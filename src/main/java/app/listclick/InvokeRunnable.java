/*
 * Runnable adapter that invokes the wrapped Kotlin function and does nothing when that function is
 * null.
 */
package app.listclick;

import kotlin.jvm.functions.Function0;

public final class InvokeRunnable implements Runnable {
    public final Function0 action;

    public InvokeRunnable(Function0 function0) {
        this.action = function0;
    }

    @Override
    public final void run() {
        Function0 function0 = this.action;
        if (function0 == null) {
            return;
        }
        function0.invoke();
    }
}
