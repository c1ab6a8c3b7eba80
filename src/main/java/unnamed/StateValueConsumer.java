/*
 * On each call, reads the State's current Pair and passes its second component to the consumer,
 * then returns Unit.
 */
package unnamed;

import androidx.compose.runtime.State;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class StateValueConsumer implements Function0{
    public final Function1 consumer;

    public final State state;

    public StateValueConsumer(Function1 consumer, State state) {
    super();
    this.consumer = consumer;
    this.state = state;
    }

    @Override
    public final Object invoke() {
    // The value is read at call time rather than at construction, so the consumer sees the latest
    // value. A value that is not a Pair throws ClassCastException.
    Object value = ((Pair)this.state.getValue()).getSecond();
    consumer.invoke(value);
    return Unit.INSTANCE;
    }
}
