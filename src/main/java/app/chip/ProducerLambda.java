/*
 * Runs one of two zero-argument actions chosen by kind. Kind 0 returns the value produced by a
 * Producer source. Any other kind invokes source as a Function0 and returns Unit.
 */
package app.chip;

import app.slider.Producer;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class ProducerLambda implements Function0 {
    /**
     * Also fixes how source is cast. A mismatch throws ClassCastException.
     */
    public final int kind;
    public final Object source;

    public ProducerLambda(Object obj, int i) {
        this.kind = i;
        this.source = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return ((Producer) this.source).produce();
            default:
                ((Function0) this.source).invoke();
                return Unit.INSTANCE;
        }
    }
}
