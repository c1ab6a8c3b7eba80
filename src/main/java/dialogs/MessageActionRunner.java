package dialogs;

import com.google.protobuf.r1_2;
import kotlin.Unit;

/**
 * Re-invokes SubtitleText with the captured text.
 */
public final class MessageActionRunner implements kotlin.jvm.functions.Function2 {
    public final int $state;
    public final String $value;

    public MessageActionRunner(String value, int state) {
        this.$value = value;
        this.$state = state;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        k3.o_2 composer = (k3.o_2) p1;
        ((Number) p2).getClass();
        // The low bit is forced on: state 2 gives 3, and 3 stays 3.
        RecommendationItemKt.SubtitleText(this.$value, composer, r1_2.d(1 | this.$state));
        return Unit.INSTANCE;
    }
}
