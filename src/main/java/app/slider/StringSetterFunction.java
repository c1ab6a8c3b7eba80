/*
 * A one-argument callback that sets the captured text as the label of the PropertyReceiver it is
 * given, through SemanticsOps.setLabel, and returns Unit.
 */
package app.slider;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class StringSetterFunction implements Function1 {
    public final String text;

    public StringSetterFunction(String text) {
        this.text = text;
    }

    @Override
    public final Object invoke(Object obj) {
        String targetText = this.text;
        g5.SemanticsOps.setLabel((g5.PropertyReceiver) obj, targetText);
        return Unit.INSTANCE;
    }
}
