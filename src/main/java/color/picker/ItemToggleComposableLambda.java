package color.picker;

import com.google.protobuf.r1_2;

import ex.i0_2;

import k3.o_2;

import app.pdp.state.PdpState;

import ux.a_2;
import ux.l_2;
import ux.p_2;

/**
 * Repeats a ColorList call. enabled and visible are separate captured booleans and are passed in
 * that order.
 */
public final class ItemToggleComposableLambda implements p_2 {
    public final PdpState.ColorSelector item;
    public final a_2 action;
    public final boolean enabled;
    public final boolean visible;
    public final l_2 callback;
    public final int flags;

    public ItemToggleComposableLambda(PdpState.ColorSelector item, a_2 action, boolean enabled, boolean visible, l_2 callback, int flags) {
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
        return i0_2.a;
    }
}
