package app.plp;

import app.runtime.IntStateHolder;
import app.unit.PackedSize;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ScrollOffsetUpdater implements Function1<PackedSize, Unit> {
    public final IntStateHolder scrollState;
    public ScrollOffsetUpdater(IntStateHolder scrollState) {
        this.scrollState = scrollState;
    }
    @Override
    public final Unit invoke(PackedSize size) {
        // Keeps the larger of the stored value and the low 32 bits of the packed size.
        int measured = (int) (size.packedValue & 0xffffffffL);
        IntStateHolder scrollState = this.scrollState;
        // Example: packedValue 0x00000064000000C8 gives 200. With 150 stored, the value becomes
        // 200; with 250 stored, it stays 250. The comparison is between signed ints.
        scrollState.setValue(measured > scrollState.getValue() ? (int) (0xffffffffL & size.packedValue) : scrollState.getValue());
        return Unit.INSTANCE;
    }
}
