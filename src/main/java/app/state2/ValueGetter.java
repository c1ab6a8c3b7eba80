package app.state2;

import ux.a_2;

public final class ValueGetter implements a_2 {
    public final DeviceInfoTask holder;

    public ValueGetter(DeviceInfoTask holder) {
        this.holder = holder;
    }

    @Override
    public final Object invoke() {
        DeviceInfoTask task = holder;
        StateCodec codec = task.codec;
        Object inner = task.value;
        // Restoring before the task holds a value is an error, so null fails here instead of
        // reaching codec.restore.
        if (inner == null) {
            throw new IllegalArgumentException("Value should be initialized");
        }
        return codec.restore(task, inner);
    }
}
