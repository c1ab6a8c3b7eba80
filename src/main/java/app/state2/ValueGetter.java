/*
 * Returns the restored value of a DeviceInfoTask by passing the task and its stored value to the
 * task's codec. A null stored value fails with IllegalArgumentException before the codec is
 * called.
 */
package app.state2;

import kotlin.jvm.functions.Function0;

public final class ValueGetter implements Function0 {
    public final DeviceInfoTask holder;

    public ValueGetter(DeviceInfoTask holder) {
        this.holder = holder;
    }

    @Override
    public final Object invoke() {
        DeviceInfoTask task = holder;
        StateCodec codec = task.codec;
        Object inner = task.value;
        if (inner == null) {
            throw new IllegalArgumentException("Value should be initialized");
        }
        return codec.restore(task, inner);
    }
}
