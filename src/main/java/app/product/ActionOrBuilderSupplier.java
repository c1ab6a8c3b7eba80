/*
 * Wraps one of two zero-argument jobs behind a single Function0, chosen by kind: running a stored
 * action, or building a value from a GeneratedDescriptor and its descriptor array.
 */
package app.product;

import core.Lazy;
import kotlin.Unit;
import descriptors.DescriptorFactory;
import kotlin.jvm.functions.Function0;
import generated.GeneratedDescriptor;
import serial.SerialDescriptor;

// Kind 0 runs the stored action; any other kind builds a value from the descriptor's lazy descriptors
public final class ActionOrBuilderSupplier implements Function0 {
    /**
     * 0 selects the action and every other value selects the build; a payload of the wrong type
     * for the chosen kind throws ClassCastException in invoke.
     */
    public final int kind;
    public final Object payload;

    public ActionOrBuilderSupplier(Object payload, int kind) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                ((Function0) payload).invoke();
                return Unit.INSTANCE;
            default:
                GeneratedDescriptor config = (GeneratedDescriptor) payload;
                // The descriptors field is read through Lazy.getValue and cast to
                // SerialDescriptor[] before DescriptorFactory.create receives it with the config.
                Lazy typeParams = (Lazy) config.descriptors;
                return DescriptorFactory.create(config, (SerialDescriptor[]) typeParams.getValue());
        }
    }
}
