/*
 * The flag lives outside the action, so if something else resets it to false, the next invoke
 * passes the captured string to the callback once more.
 */
package dialogs;

import kotlin.Unit;
import androidx.compose.runtime.MutableState;

// Вызывает колбэк только при первом запуске, флаг хранится в состоянии.
public final class OnceAction implements kotlin.jvm.functions.Function0 {
    public final kotlin.jvm.functions.Function1 $state2;
    public final String $value;
    public final MutableState $value2;

    public OnceAction(kotlin.jvm.functions.Function1 callback, String value, MutableState flag) {
        this.$state2 = callback;
        this.$value = value;
        this.$value2 = flag;
    }

    @Override
    public final Object invoke() {
        MutableState mutableState2 = this.$value2;
        if (!((Boolean) mutableState2.getValue()).booleanValue()) {
            // Setting the flag before invoking the callback means that a callback which throws, or
            // which triggers this action again, still leaves it marked as done.
            mutableState2.setValue(Boolean.TRUE);
            this.$state2.invoke(this.$value);
        }
        return Unit.INSTANCE;
    }
}
