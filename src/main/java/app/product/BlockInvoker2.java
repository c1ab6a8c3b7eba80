package app.product;

import java.io.Serializable;

public final class BlockInvoker2 implements ux.p_2 {
    public final int $mode;
    public final Serializable $value;
    public final ex.g_2 $content;
    public final int $$changed;

    public BlockInvoker2(Serializable value, ex.g_2 content, int changed, int mode) {
        $mode = mode;
        $value = value;
        $content = content;
        $$changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // Mode 0 needs a String value and ux.a_2 content. Any other mode needs a k3.a3_2 array and
        // ux.p_2, or the casts throw.
        switch ($mode) {
            case 0:
                // $$changed | 1 sets only bit 0, so 4 becomes 5.
                PageShareActionsKt.ShareAnalyticsButton((String) $value, (ux.a_2) $content, (k3.o_2) composer,
                        com.google.protobuf.r1_2.d($$changed | 1));
                return ex.i0_2.a;
            default:
                k3.h0_2.b((k3.a3_2[]) $value, (ux.p_2) $content, (k3.o_2) composer,
                        com.google.protobuf.r1_2.d($$changed | 1));
                return ex.i0_2.a;
        }
    }
}
