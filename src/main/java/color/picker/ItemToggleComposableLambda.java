package color.picker;

import com.google.protobuf.r1_2;

import kotlin.Unit;

import k3.o_2;

import app.pdp.state.PdpState;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Repeats a ColorList call. enabled and visible are separate captured booleans and are passed in
 * that order.
 */
public final class ItemToggleComposableLambda implements Function2 {
    public final PdpState.ColorSelector item;
    public final Function0 action;
    public final boolean enabled;
    public final boolean visible;
    public final Function1 callback;
    public final int flags;

    public ItemToggleComposableLambda(PdpState.ColorSelector item, Function0 action, boolean enabled, boolean visible, Function1 callback, int flags) {
        this.item = item;
        this.action = action;
        this.enabled = enabled;
        this.visible = visible;
        this.callback = callback;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerObject, Object changed) {
        o_2 composer = (o_2) composerObject;
        ((Integer) changed).intValue();
        // Bit 0 is forced on before r1_2.d, so flags 8 become 9.
        int updatedFlags = r1_2.d(this.flags | 1);
        ColorSectionKt.ColorList(this.item, this.action, this.enabled, this.visible, this.callback, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
