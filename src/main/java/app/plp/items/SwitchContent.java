/*
 * Emits nothing when composed; invoke only decides, from the low two bits and the lowest bit of
 * changed, whether to call skipToGroupEnd.
 */
package app.plp.items;

/**
 * Both branches run the same check and return kotlin.Unit.INSTANCE, so every type value behaves the same way.
 */
public final class SwitchContent implements kotlin.jvm.functions.Function2 {
    public final int type;

    public SwitchContent(int type) {
        this.type = type;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        int type = this.type;
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) o;
        int changed = (Integer) o1;
        switch (type) {
            case 0:
                // When the low two bits of changed are 2, shouldExecute may report false, and then
                // skipToGroupEnd reuses the group's previous content; for example, 6 has low bits
                // 2, while 5 has low bits 1.
                if (!composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    composer.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            default:
                if (!composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    composer.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
        }
    }
}
